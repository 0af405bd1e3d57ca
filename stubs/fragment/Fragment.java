// Stand-in for AndroidX fragment's Fragment: the one fragment implementation behind every fragment name.
package fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import fragmentcore.FragmentHost;

import java.util.UUID;

/**
 * The manager moves a fragment through the states below, calling the on* hooks in the order
 * AndroidX does. The alias classes map their own spellings (short names ...) onto these
 * hooks, so one lifecycle serves them all.
 */
public class Fragment implements LifecycleOwner {
    public static final int INITIALIZING = -1;
    public static final int ATTACHED = 0;
    public static final int CREATED = 1;
    public static final int VIEW_CREATED = 2;
    public static final int STARTED = 5;
    public static final int RESUMED = 7;

    public int mState = INITIALIZING;
    /** The highest state the manager may bring this fragment to (setMaxLifecycle). */
    public int mMaxState = RESUMED;
    public final String mWho = UUID.randomUUID().toString();
    public String mTag;
    public int mContainerId;
    public boolean mAdded;
    /** Set by the hooks; the app's fragments set it themselves where they skip super. */
    public boolean mCalled;
    public boolean mMenuVisible = true;
    public Bundle mArguments;
    public Bundle mSavedFragmentState;
    public FragmentHost mHost;
    public FragmentManager mFragmentManager;
    public FragmentManager mChildFragmentManager;
    public Fragment mParentFragment;
    public ViewGroup mContainer;
    public View mView;
    public Lifecycle mLifecycleRegistry = new Lifecycle(this);
    public ViewModelProvider.Factory mDefaultFactory;

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    public void setArguments(Bundle args) {
        if (mFragmentManager != null && mFragmentManager.isStateSaved()) {
            throw new IllegalStateException("Fragment already added and state has been saved");
        }
        mArguments = args;
    }

    public final boolean isAdded() {
        return mHost != null && mAdded;
    }

    public final HostActivity getActivity() {
        return mHost == null ? null : mHost.activity;
    }

    public Context getContext() {
        return mHost == null ? null : mHost.activity;
    }

    public HostActivity requireActivity() {
        HostActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public FragmentManager getChildFragmentManager() {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
        }
        return mChildFragmentManager;
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        if (mFragmentManager == null) {
            throw new IllegalStateException("Can't access ViewModels from detached fragment");
        }
        if (mDefaultFactory == null) {
            // AndroidX builds a SavedStateViewModelFactory from the application, this fragment and
            // its arguments; this NewInstanceFactory gives view models no saved state.
            mDefaultFactory = new ViewModelProvider.NewInstanceFactory();
        }
        return mDefaultFactory;
    }

    // Hooks, as in AndroidX.

    /** Attach to the host's context; calls onAttach(Activity) when the host is an activity. */
    public void onAttach(Context context) {
        mCalled = true;
        Activity activity = getActivity();
        if (activity != null) {
            mCalled = false;
            onAttach(activity);
        }
    }

    public void onAttach(Activity activity) {
        mCalled = true;
    }

    public void onCreate(Bundle savedInstanceState) {
        mCalled = true;
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // AndroidX also sets the child manager's Factory2 on this clone, so fragment tags in the
        // layout become children; this stub does not.
        HostActivity activity = requireActivity();
        return activity.getLayoutInflater().cloneInContext(activity);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
        mCalled = true;
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroyView() {
        mCalled = true;
    }

    public void onDetach() {
        mCalled = true;
    }

    // Steps the manager runs; each sets the new state, moves the lifecycle and the children.

    protected void performAttach(FragmentManager manager) {
        // AndroidX clears mCalled before each hook and throws SuperNotCalledException if it stays
        // false; these steps never check it.
        mFragmentManager = manager;
        mHost = manager.mHost;
        mParentFragment = manager.mParent;
        mChildFragmentManager = new FragmentManager(mHost, this);
        mState = ATTACHED;
        onAttach((Context) mHost.activity);
        mChildFragmentManager.dispatchState(ATTACHED);
    }

    protected void performCreate() {
        mState = CREATED;
        onCreate(mSavedFragmentState);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        mChildFragmentManager.dispatchState(CREATED);
    }

    /** The view goes into the container (when there is one) before onViewCreated. */
    protected void performCreateView(ViewGroup container) {
        mContainer = container;
        LayoutInflater inflater = onGetLayoutInflater(mSavedFragmentState);
        mView = onCreateView(inflater, container);
        mState = VIEW_CREATED;
        if (mView != null) {
            if (container != null) {
                container.addView(mView);
            }
            onViewCreated(mView, mSavedFragmentState);
        }
        mChildFragmentManager.dispatchState(VIEW_CREATED);
    }

    protected void performStart() {
        // AndroidX calls onStart() here, and onPause(), onStop() and onDestroy() in the steps
        // below; this stub has none of these hooks.
        mState = STARTED;
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        mChildFragmentManager.dispatchState(STARTED);
    }

    protected void performResume() {
        // AndroidX sets mState to RESUMED before onResume(); here onResume() still sees STARTED.
        onResume();
        mState = RESUMED;
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        mChildFragmentManager.dispatchState(RESUMED);
    }

    protected void performPause() {
        mChildFragmentManager.dispatchState(STARTED);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        mState = STARTED;
    }

    protected void performStop() {
        mChildFragmentManager.dispatchState(VIEW_CREATED);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        mState = VIEW_CREATED;
    }

    protected void performDestroyView() {
        mChildFragmentManager.dispatchState(CREATED);
        onDestroyView();
        if (mContainer != null && mView != null) {
            mContainer.removeView(mView);
        }
        mView = null;
        mContainer = null;
        mState = CREATED;
    }

    protected void performDestroy() {
        mChildFragmentManager.dispatchDestroy();
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        mState = ATTACHED;
    }

    /** A detached fragment starts over with a fresh lifecycle if it is added again. */
    protected void performDetach() {
        // AndroidX also nulls mFragmentManager and mParentFragment on detach; this stub leaves
        // both set.
        onDetach();
        mState = INITIALIZING;
        mHost = null;
        mChildFragmentManager = null;
        mLifecycleRegistry = new Lifecycle(this);
    }
}
