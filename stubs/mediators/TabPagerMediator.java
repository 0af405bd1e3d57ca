// Stand-in for Material's TabLayoutMediator under its other renamed name; the work is in
// tabs.TabLayoutMediator.
package mediators;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import tabs.TabLayoutMediator;

public final class TabPagerMediator extends TabLayoutMediator {
    public TabPagerMediator(TabLayout tabLayout, ViewPager2 viewPager, TabConfigurationStrategy strategy) {
        super(tabLayout, viewPager, strategy);
    }
}
