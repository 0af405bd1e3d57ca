// Stand-in for AndroidX fragment's FragmentManager: adds, replaces and removes fragments and moves them with their host.
package fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import fragmentcore.FragmentHost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One manager per activity (its host) and one child manager per attached fragment. The current
 * state follows the activity or the parent fragment; each fragment goes as far as that state, its
 * max lifecycle and its being added allow.
 */
public class FragmentManager {

    public abstract static class FragmentLifecycleCallbacks {
        public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        }
    }

    public static final class FragmentStore {
        /** The fragments this manager holds, by mWho, in the order they came. */
        public final HashMap<String, FragmentStateManager> mActive = new LinkedHashMap<>();
        public final ArrayList<Fragment> mAdded = new ArrayList<>();
    }

    public static final class LifecycleCallbacksDispatcher {
        public final CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder> mLifecycleCallbacks = new CopyOnWriteArrayList<>();
    }

    public final FragmentHost mHost;
    public final Fragment mParent;
    public final FragmentStore mFragmentStore = new FragmentStore();
    public final LifecycleCallbacksDispatcher mLifecycleCallbacksDispatcher = new LifecycleCallbacksDispatcher();
    public int mCurState = Fragment.INITIALIZING;
    public boolean mStateSaved;
    public boolean mStopped;
    public boolean mDestroyed;
    public boolean mExecuting;
    public boolean mExecScheduled;
    public final ArrayList<BackStackRecord> mPendingActions = new ArrayList<>();

    public FragmentManager(FragmentHost host, Fragment parent) {
        mHost = host;
        mParent = parent;
    }

    public boolean isStateSaved() {
        return mStateSaved || mStopped;
    }

    /** Added fragments are searched newest first, then the ones still on their way out. */
    public Fragment findFragmentByTag(String tag) {
        ArrayList<Fragment> added = mFragmentStore.mAdded;
        for (int i = added.size() - 1; i >= 0; i--) {
            if (tag != null && tag.equals(added.get(i).mTag)) {
                return added.get(i);
            }
        }
        for (FragmentStateManager active : mFragmentStore.mActive.values()) {
            if (tag != null && tag.equals(active.mFragment.mTag)) {
                return active.mFragment;
            }
        }
        return null;
    }

    public Fragment findByTag(String tag) {
        return findFragmentByTag(tag);
    }

    public void throwException(RuntimeException e) {
        Log.e("FragmentManager", e.getMessage(), e);
        throw e;
    }

    /** Runs one transaction now, outside the queue. */
    public void execSingleAction(BackStackRecord record, boolean allowStateLoss) {
        if (allowStateLoss && mDestroyed) {
            return;
        }
        ensureExecReady(allowStateLoss);
        mExecuting = true;
        try {
            executeOps(record);
        } finally {
            mExecuting = false;
        }
    }

    /** Queues a committed transaction; it runs on the host's handler or when the host starts. */
    void enqueueAction(BackStackRecord record, boolean allowStateLoss) {
        if (!allowStateLoss) {
            checkStateLoss();
        }
        if (mDestroyed) {
            if (allowStateLoss) {
                return;
            }
            throw new IllegalStateException("FragmentManager has been destroyed");
        }
        mPendingActions.add(record);
        if (!mExecScheduled) {
            mExecScheduled = true;
            mHost.handler.post(this::execPendingActions);
        }
    }

    public void execPendingActions() {
        mExecScheduled = false;
        if (mDestroyed) {
            mPendingActions.clear();
            return;
        }
        ensureExecReady(true);
        mExecuting = true;
        try {
            while (!mPendingActions.isEmpty()) {
                executeOps(mPendingActions.remove(0));
            }
        } finally {
            mExecuting = false;
        }
    }

    void ensureExecReady(boolean allowStateLoss) {
        if (mExecuting) {
            throw new IllegalStateException("FragmentManager is already executing transactions");
        }
        if (!allowStateLoss) {
            checkStateLoss();
        }
    }

    void checkStateLoss() {
        if (isStateSaved()) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
    }

    /** Applies the ops, then moves each fragment they touched, removed ones first. */
    void executeOps(BackStackRecord record) {
        // Unlike AndroidX, the ops are applied one after another with no back stack entry,
        // reordering, animations or postponement; they only change which fragments are added and
        // how far each may go.
        LinkedHashSet<Fragment> touched = new LinkedHashSet<>();
        for (BackStackRecord.Op op : record.mOps) {
            Fragment f = op.fragment;
            switch (op.cmd) {
                case BackStackRecord.OP_ADD -> addFragment(f);
                case BackStackRecord.OP_REPLACE -> {
                    for (Fragment old : new ArrayList<>(mFragmentStore.mAdded)) {
                        if (old != f && old.mContainerId == f.mContainerId) {
                            removeFragment(old);
                            touched.add(old);
                        }
                    }
                    addFragment(f);
                }
                case BackStackRecord.OP_REMOVE -> removeFragment(f);
                // Any op other than add, replace and remove only sets the fragment's max state
                // here, whereas AndroidX also has hide, show, attach, detach and
                // primary-navigation ops that do other things.
                default -> f.mMaxState = op.maxState;
            }
            touched.add(f);
        }
        for (Fragment f : touched) {
            moveToState(f, expectedState(f));
        }
    }

    void addFragment(Fragment f) {
        if (mFragmentStore.mAdded.contains(f)) {
            throw new IllegalStateException("Fragment already added: " + f);
        }
        mFragmentStore.mActive.putIfAbsent(f.mWho, new FragmentStateManager(f));
        f.mFragmentManager = this;
        mFragmentStore.mAdded.add(f);
        f.mAdded = true;
    }

    void removeFragment(Fragment f) {
        mFragmentStore.mAdded.remove(f);
        f.mAdded = false;
    }

    int expectedState(Fragment f) {
        return f.mAdded ? Math.min(mCurState, f.mMaxState) : Fragment.INITIALIZING;
    }

    void moveToState(Fragment f, int target) {
        while (f.mState < target) {
            switch (f.mState) {
                case Fragment.INITIALIZING -> f.performAttach(this);
                case Fragment.ATTACHED -> f.performCreate();
                case Fragment.CREATED -> {
                    f.performCreateView(containerFor(f));
                    if (f.mView != null) {
                        dispatchViewCreated(f);
                    }
                }
                case Fragment.VIEW_CREATED -> f.performStart();
                default -> f.performResume();
            }
        }
        while (f.mState > target) {
            switch (f.mState) {
                case Fragment.RESUMED -> f.performPause();
                case Fragment.STARTED -> f.performStop();
                case Fragment.VIEW_CREATED -> f.performDestroyView();
                case Fragment.CREATED -> f.performDestroy();
                default -> f.performDetach();
            }
        }
        if (f.mState == Fragment.INITIALIZING && !f.mAdded) {
            mFragmentStore.mActive.remove(f.mWho);
            f.mFragmentManager = null;
        }
    }

    /** The container is looked up in the parent fragment's view, or the activity's. */
    ViewGroup containerFor(Fragment f) {
        int id = f.mContainerId;
        if (id == 0) {
            return null;
        }
        View view = mParent != null ? (mParent.mView == null ? null : mParent.mView.findViewById(id))
                : mHost.activity.findViewById(id);
        if (!(view instanceof ViewGroup)) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(id) + " for fragment " + f);
        }
        return (ViewGroup) view;
    }

    /** This manager's callbacks, then the recursive ones of the managers above. */
    void dispatchViewCreated(Fragment f) {
        // This manager's callbacks run before the recursive ones of the managers above, the
        // reverse of AndroidX, which notifies the parent managers' recursive callbacks first.
        for (FragmentManager m = this; m != null; m = m.mParent == null ? null : m.mParent.mFragmentManager) {
            for (FragmentLifecycleCallbacksHolder holder : m.mLifecycleCallbacksDispatcher.mLifecycleCallbacks) {
                if (m == this || holder.mRecursive) {
                    holder.mCallback.onFragmentViewCreated(m, f, f.mView, f.mSavedFragmentState);
                }
            }
        }
    }

    /** Moves every fragment held here along with the host's new state. */
    public void dispatchState(int state) {
        if (state > mCurState) {
            mStateSaved = false;
            mStopped = false;
        } else if (state < Fragment.STARTED && mCurState >= Fragment.STARTED) {
            mStopped = true;
        }
        mCurState = state;
        ArrayList<FragmentStateManager> active = new ArrayList<>(mFragmentStore.mActive.values());
        for (FragmentStateManager sm : active) {
            moveToState(sm.mFragment, expectedState(sm.mFragment));
        }
    }

    public void dispatchDestroy() {
        dispatchState(Fragment.INITIALIZING);
        mDestroyed = true;
        // Pending transactions are dropped without running, whereas AndroidX marks the manager
        // destroyed and then executes its pending actions before moving fragments down.
        mPendingActions.clear();
    }

    /** The host saved its state: no more transactions that would be lost, here or below. */
    public void noteStateSaved() {
        mStateSaved = true;
        for (FragmentStateManager sm : mFragmentStore.mActive.values()) {
            if (sm.mFragment.mChildFragmentManager != null) {
                sm.mFragment.mChildFragmentManager.noteStateSaved();
            }
        }
    }
}
