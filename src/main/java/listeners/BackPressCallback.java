package listeners;

import androidx.activity.OnBackPressedCallback;

import app.gamelist2.GameListPageFragment;
import app.reward.AppInitializer;

import com.elberio.retroxel.R;
import com.elberio.retroxel.gamelist.MainActivity;

import navigation.NavigationBar;

import tags.FragmentTags;

/**
 * Back on the main screen: from the settings or the shop it returns to the games; on the games
 * it leaves the app.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final MainActivity activity;

    public BackPressCallback(MainActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        String tag = FragmentTags.tagFor(AppInitializer.instance.idx);
        if (activity.getSupportFragmentManager().findByTag(tag) instanceof GameListPageFragment) {
            activity.finish();
        } else {
            NavigationBar navView = activity.findViewById(R.id.nav_view);
            navView.setSelectedItemId(R.id.nav_recommend);
        }
    }
}
