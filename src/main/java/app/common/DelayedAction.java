package app.common;

import app.gamelist2.GameListFragment;

/**
 * A game list's delayed action (kind 3): loads the next page if scrolling has not done so by the
 * time it fires. The list removes it once a page is loaded, the list is empty or its view goes.
 */
public final class DelayedAction implements Runnable {
    public final GameListFragment fragment;
    public final int kind;

    public DelayedAction(GameListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        fragment.loadMoreGames();
    }
}
