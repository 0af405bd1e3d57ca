package helpers;

import android.widget.TextView;

import com.elberio.retroxel.R;

import app.gamelist2.GameListFragment;

import java.util.ArrayList;

/**
 * Hands a game list loaded in the background to its fragment on the main thread (kind 1): the
 * list pages through it from the first page, or says that nothing matched.
 */
public final class UpdateRunnable implements Runnable {
    public final int kind;
    public final GameListFragment fragment;
    public final ArrayList games;

    public UpdateRunnable(int kind, GameListFragment fragment, ArrayList games) {
        this.kind = kind;
        this.fragment = fragment;
        this.games = games;
    }

    @Override
    public void run() {
        // The view may be gone by the time the load ends.
        if (fragment.binding == null || fragment.mView == null) {
            return;
        }
        fragment.allGames = games;
        if (games.isEmpty()) {
            ((TextView) fragment.binding.d).setText(R.string.no_matching_apps);
            fragment.handler.removeCallbacks(fragment.loadMoreRunnable);
            return;
        }
        fragment.loadMoreGames();
    }
}
