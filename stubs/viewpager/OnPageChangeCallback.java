// Stand-in for AndroidX ViewPager2.OnPageChangeCallback (renamed package): page events, all
// optional.
package viewpager;

public abstract class OnPageChangeCallback {
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
    }

    public void onPageScrollStateChanged(int state) {
    }
}
