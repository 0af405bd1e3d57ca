/*
 * Routes ViewPager2 page events by type: type 0 handles tab selection for a GameListPageFragment,
 * type 1 tells a PagerMediator to update its state, and type 2, built by the no-argument
 * constructor, fans each event out to a list of callbacks. Tab selection records the new tab and
 * logs an analytics event; if a search keyword is active, it clears the search and reloads the tab
 * that was left. Types 0 and 1 ignore scroll offsets, and type 0 also ignores scroll state.
 */
package app.gamelist2;

import androidx.appcompat.widget.SearchView;
import app.analytics.Analytics;
import app.reward.AppInitializer;
import com.elberio.retroxel.gamelist.MainActivity;
import pageradapter.PagerMediator;
import viewpager.OnPageChangeCallback;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public final class PageChangeDispatcher extends OnPageChangeCallback {

  public final int type;
  /**
   * Holds the fragment, the mediator or the callback list, matching type.
   */
  public final Object target;

  public PageChangeDispatcher(Object target, int type) {
    super();
    this.type = type;
    this.target = target;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    switch (type) {
      case 1 -> {
        ((PagerMediator) target).updateState(false);
      }
      case 2 -> {
        ArrayList arrayList = (ArrayList) target;
        try {
          // Adding or removing callbacks during this loop surfaces as IllegalStateException.
          for (OnPageChangeCallback callback : (ArrayList<OnPageChangeCallback>) arrayList) {
            callback.onPageScrollStateChanged(state);
          }
        } catch (ConcurrentModificationException exception) {
          throw new IllegalStateException(
                  "Adding and removing callbacks during dispatch to callbacks is not supported",
                  exception);
        }
      }
      default -> {
      }
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    switch (type) {
      case 2 -> {
        ArrayList arrayList = (ArrayList) target;
        try {
          for (OnPageChangeCallback callback : (ArrayList<OnPageChangeCallback>) arrayList) {
            callback.onPageScrolled(position, positionOffset, positionOffsetPixels);
          }
        } catch (ConcurrentModificationException exception) {
          throw new IllegalStateException(
                  "Adding and removing callbacks during dispatch to callbacks is not supported",
                  exception);
        }
      }
      default -> {
      }
    }
  }

  @Override
  public final void onPageSelected(int position) {
    switch (type) {
      case 0: {
        GameListPageFragment page = (GameListPageFragment) target;
        try {
          AppInitializer initializer = AppInitializer.instance;
          // Read before overwriting so the tab being left can be found and reloaded below.
          int previousTab = initializer.currentTab;
          initializer.currentTab = position;
          Analytics.logEvent("game_list_tab_click", "genre_id", String.valueOf(position), "scope", "game_list");

          if (AppInitializer.instance.hasSearchKeyword()) {
            MainActivity activity = page.mainActivity;
            AppInitializer.instance.searchKeyword = "";
            SearchView searchView = (SearchView) activity.binding.searchView;
            searchView.setQuery("", false);
            // Reload the list of the tab that was left
            GameListFragment previousFragment =
                (GameListFragment) page.getChildFragmentManager().findFragmentByTag("f" + previousTab);
            if (previousFragment != null) {
              previousFragment.reloadGameList();
            }
          }
        } catch (Exception e) {
          // Errors are logged and the page change goes on.
          Analytics.logError("Error handling tab change", e);
        }
        break;
      }
      case 1: {
        ((PagerMediator) target).updateState(false);
        break;
      }
      // Any type other than 0 and 1 is treated as a callback list.
      default: {
        ArrayList<OnPageChangeCallback> arrayList = (ArrayList<OnPageChangeCallback>) target;
        try {
          for (OnPageChangeCallback callback : arrayList) {
            callback.onPageSelected(position);
          }
          break;
        } catch (ConcurrentModificationException e) {
          throw new IllegalStateException(
              "Adding and removing callbacks during dispatch to callbacks is not supported", e);
        }
      }
    }
  }

  /**
   * Builds a type-2 fan-out dispatcher over an empty list with capacity 3.
   */
  public PageChangeDispatcher() {
    super();
    this.type = 2;
    this.target = new ArrayList<>(3);
  }
}
