// Stand-in for AndroidX fragment's BackStackRecord: one fragment transaction.
package fragment;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public class BackStackRecord {
    public static final int OP_ADD = 1;
    public static final int OP_REPLACE = 2;
    public static final int OP_REMOVE = 3;
    public static final int OP_SET_MAX_LIFECYCLE = 10;

    public static final class Op {
        public final int cmd;
        public final Fragment fragment;
        public int maxState;

        Op(int cmd, Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }

    public final FragmentManager mManager;
    public final ArrayList<Op> mOps = new ArrayList<>();
    public boolean mAllowAddToBackStack = true;
    public boolean mCommitted;

    public BackStackRecord(FragmentManager manager) {
        mManager = manager;
    }

    /** containerViewId 0 adds the fragment without a container (a dialog, or a pager page). */
    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        // AndroidX also throws here for an anonymous, non-public or non-static member fragment
        // class, and for a container id of View.NO_ID; this stub checks neither.
        if (tag != null) {
            if (fragment.mTag != null && !tag.equals(fragment.mTag)) {
                throw new IllegalStateException("Can't change tag of fragment " + fragment + ": was " + fragment.mTag + " now " + tag);
            }
            fragment.mTag = tag;
        }
        if (containerViewId != 0) {
            if (fragment.mContainerId != 0 && fragment.mContainerId != containerViewId) {
                throw new IllegalStateException("Can't change container ID of fragment " + fragment + ": was " + fragment.mContainerId + " now " + containerViewId);
            }
            fragment.mContainerId = containerViewId;
        }
        mOps.add(new Op(opcmd, fragment));
        fragment.mFragmentManager = mManager;
    }

    public BackStackRecord replace(int containerViewId, Fragment fragment, String tag) {
        if (containerViewId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        doAddOp(containerViewId, fragment, tag, OP_REPLACE);
        return this;
    }

    public BackStackRecord remove(Fragment fragment) {
        if (fragment.mFragmentManager != null && fragment.mFragmentManager != mManager) {
            throw new IllegalStateException("Cannot remove Fragment attached to a different FragmentManager. Fragment " + fragment + " is already attached to a FragmentManager.");
        }
        mOps.add(new Op(OP_REMOVE, fragment));
        return this;
    }

    /** Caps how far the manager moves the fragment: CREATED, STARTED or RESUMED. */
    public BackStackRecord setMaxLifecycle(Fragment fragment, Lifecycle.State state) {
        if (fragment.mFragmentManager != mManager) {
            throw new IllegalArgumentException("Cannot setMaxLifecycle for Fragment not attached to FragmentManager " + mManager);
        }
        if (state == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Cannot set maximum Lifecycle to DESTROYED. Use remove() to remove the fragment from the FragmentManager and trigger its destruction.");
        }
        if (state == Lifecycle.State.INITIALIZED && fragment.mState > Fragment.INITIALIZING) {
            throw new IllegalArgumentException("Cannot set maximum Lifecycle to INITIALIZED after the Fragment has been created");
        }
        Op op = new Op(OP_SET_MAX_LIFECYCLE, fragment);
        op.maxState = switch (state) {
            case RESUMED -> Fragment.RESUMED;
            case STARTED -> Fragment.STARTED;
            case CREATED -> Fragment.CREATED;
            default -> Fragment.ATTACHED;
        };
        mOps.add(op);
        return this;
    }

    public BackStackRecord disallowAddToBackStack() {
        mAllowAddToBackStack = false;
        return this;
    }

    /** Queues the transaction on its manager; a record commits once. */
    public int commitInternal(boolean allowStateLoss) {
        if (mCommitted) {
            throw new IllegalStateException("commit already called");
        }
        mCommitted = true;
        mManager.enqueueAction(this, allowStateLoss);
        return -1;
    }
}
