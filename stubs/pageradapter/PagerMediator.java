// Stand-in for AndroidX viewpager2's FragmentStateAdapter.FragmentMaxLifecycleEnforcer: lets the
// page shown resume and caps every other page of the game list pager at STARTED.
package pageradapter;

import android.view.ViewParent;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.gamelist2.GameListPagerAdapter;

import fragment.BackStackRecord;
import fragment.Fragment;

public final class PagerMediator {
    public final RecyclerView.Adapter adapter;
    public ViewPager2 viewPager;
    /** What the adapter registered on attach and takes off again on detach. */
    public Object pageCallback;
    public Object dataObserver;
    public Object lifecycleObserver;
    /** The item id last let resume; -1 before any. */
    public long primaryItemId = -1;

    public PagerMediator(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    /** The pager that holds the adapter's list. */
    public static ViewPager2 getViewPager(RecyclerView recyclerView) {
        ViewParent parent = recyclerView.getParent();
        if (parent instanceof ViewPager2) {
            return (ViewPager2) parent;
        }
        throw new IllegalStateException("Expected ViewPager2 instance. Got: " + parent);
    }

    /** Moves the max lifecycles when the current page changed (or always, after a data change). */
    public void updateState(boolean dataSetChanged) {
        GameListPagerAdapter pager = (GameListPagerAdapter) adapter;
        if (pager.fragmentManager.isStateSaved() || viewPager == null) {
            return;
        }
        int count = pager.getItemCount();
        int current = viewPager.getCurrentItem();
        if (pager.fragments.size() == 0 || count == 0 || current >= count) {
            return;
        }
        long currentId = pager.getItemId(current);
        if (currentId == primaryItemId && !dataSetChanged) {
            return;
        }
        Fragment currentFragment = pager.fragments.get(currentId);
        if (currentFragment == null || !currentFragment.isAdded()) {
            return;
        }
        primaryItemId = currentId;
        BackStackRecord transaction = new BackStackRecord(pager.fragmentManager);
        Fragment toResume = null;
        for (int i = 0; i < pager.fragments.size(); i++) {
            long itemId = pager.fragments.keyAt(i);
            Fragment fragment = pager.fragments.valueAt(i);
            if (!fragment.isAdded()) {
                continue;
            }
            if (itemId != primaryItemId) {
                transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            } else {
                toResume = fragment;
            }
            fragment.mMenuVisible = itemId == primaryItemId;
        }
        if (toResume != null) {
            transaction.setMaxLifecycle(toResume, Lifecycle.State.RESUMED);
        }
        if (!transaction.mOps.isEmpty()) {
            transaction.disallowAddToBackStack();
            pager.fragmentManager.execSingleAction(transaction, false);
        }
    }
}
