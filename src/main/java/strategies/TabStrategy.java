package strategies;

import com.google.android.material.tabs.TabLayout;

import tabs.TabLayoutMediator;

/**
 * Tab strategy of the intro dialogs' first mediator (kind 6): it leaves each page's tab blank, so
 * the tabs only mark the pages until the titled mediator fills them in.
 */
public final class TabStrategy implements TabLayoutMediator.TabConfigurationStrategy {

    public final int kind;

    public TabStrategy(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
    }
}
