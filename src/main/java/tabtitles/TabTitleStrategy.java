package tabtitles;

import com.google.android.material.tabs.TabLayout;

import tabs.TabLayoutMediator;

/**
 * Tab strategy of the intro dialogs' titled mediator (kind 15): each page's tab shows the heading
 * at the same index, so titles needs one entry per page.
 */
public final class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {

    public final int kind;
    public final Object host;
    public final String[] titles;

    public TabTitleStrategy(int kind, Object host, String[] titles) {
        this.kind = kind;
        this.host = host;
        this.titles = titles;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(titles[position]);
    }
}
