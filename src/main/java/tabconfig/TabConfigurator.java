package tabconfig;

import com.google.android.material.tabs.TabLayout;

import app.gamelist2.GameListPageFragment;

import tabs.TabLayoutMediator;

/**
 * Names the genre tabs (kind 2): tab i shows the page's title i.
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final GameListPageFragment page;
    public final int kind;

    public TabConfigurator(GameListPageFragment page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(page.pageTitles[position]);
    }
}
