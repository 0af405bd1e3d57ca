// Stand-in for FragmentStateAdapter's lifecycle observer that places a page once fragment
// transactions are allowed again (after the host's state was saved).
package pageradapter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.gamelist2.GameListPagerAdapter;

public final class PendingPlacementObserver implements LifecycleEventObserver {
    public final GameListPagerAdapter adapter;
    public final PagerViewHolder holder;

    public PendingPlacementObserver(GameListPagerAdapter adapter, PagerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (adapter.fragmentManager.isStateSaved()) {
            return;
        }
        source.getLifecycle().removeObserver(this);
        if (holder.itemView.isAttachedToWindow()) {
            adapter.placeFragmentInHolder(holder);
        }
    }
}
