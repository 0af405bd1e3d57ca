package listeners;

import android.view.MenuItem;

import app.gamelist2.GameListPageFragment;
import app.reward.AppInitializer;
import app.shop2.ShopFragment;

import com.elberio.retroxel.R;
import com.elberio.retroxel.gamelist.MainActivity;

import fragment.Fragment;

import fragments.TransactionRecord;

import navigation.NavigationBar;

import tags.FragmentTags;

import ui.settings.SettingsFragment;

/**
 * The main screen's bottom navigation (kind 0): games shows the genre pages again, settings and
 * shop put their screens in the container. Every known item is accepted.
 */
public final class NavigationListener implements NavigationBar.OnItemSelectedListener {
    public final MainActivity activity;
    public final int kind;

    public NavigationListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        Fragment next;
        String tag = null;
        if (id == R.id.nav_recommend) {
            Fragment shown = shownFragment();
            // At start the container is still empty: the screen puts the first genre page there.
            if (shown == null || shown instanceof GameListPageFragment) {
                return true;
            }
            next = new GameListPageFragment();
            tag = FragmentTags.tagFor(AppInitializer.instance.idx);
        } else if (id == R.id.settingsFragment) {
            next = new SettingsFragment();
        } else if (id == R.id.shopProductFragment) {
            next = new ShopFragment();
        } else {
            return false;
        }
        TransactionRecord transaction = new TransactionRecord(activity.getSupportFragmentManager());
        transaction.replace(R.id.container, next, tag);
        transaction.commitInternal(false);
        return true;
    }

    /** The fragment in the container now, or null. */
    private Fragment shownFragment() {
        for (Fragment fragment : activity.getSupportFragmentManager().mFragmentStore.mAdded) {
            if (fragment.mContainerId == R.id.container) {
                return fragment;
            }
        }
        return null;
    }
}
