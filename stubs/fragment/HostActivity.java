// Stand-in for AndroidX's FragmentActivity (with ComponentActivity): the one host activity behind every host-activity name.
package fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import fragments.FragmentRegistry;

import j0.t_2;

import viewbinding.MainBinding;

import java.util.ArrayList;

/**
 * Runs its fragment manager along with its own lifecycle: fragments are created with the
 * activity, get their views when it starts, resume with it and go away when it is destroyed.
 */
public class HostActivity extends Activity implements LifecycleOwner {
    public final FragmentRegistry mFragments = new FragmentRegistry(new t_2(this), null);
    public final Lifecycle mLifecycleRegistry = new Lifecycle(this);
    public final ArrayList<OnContextAvailableListener> mContextListeners = new ArrayList<>();
    public boolean mContextAvailable;
    public final OnBackPressedDispatcher mOnBackPressedDispatcher = new OnBackPressedDispatcher(super::onBackPressed);
    public ViewModelProvider.Factory mDefaultFactory;
    /**
     * The screen's view binding under the three names the fragments read it by; bindScreen sets
     * all three to the one binding.
     */
    public MainBinding activityBinding;
    public MainBinding viewBinding;
    public MainBinding appBar;

    /** Hands a screen binding to the host activity its root view was inflated in. */
    public static void bindScreen(View root, MainBinding binding) {
        Context context = root.getContext();
        while (context instanceof ContextWrapper && !(context instanceof HostActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof HostActivity host) {
            host.activityBinding = binding;
            host.viewBinding = binding;
            host.appBar = binding;
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    public FragmentRegistry getSupportFragmentManager() {
        return mFragments;
    }

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return mOnBackPressedDispatcher;
    }

    /** Listeners hear of the context in onCreate, or at once when it is already there. */
    public void addOnContextAvailableListener(OnContextAvailableListener listener) {
        if (mContextAvailable) {
            listener.onContextAvailable(this);
        }
        mContextListeners.add(listener);
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        if (mDefaultFactory == null) {
            mDefaultFactory = new ViewModelProvider.NewInstanceFactory();
        }
        return mDefaultFactory;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContextAvailable = true;
        for (OnContextAvailableListener listener : new ArrayList<>(mContextListeners)) {
            listener.onContextAvailable(this);
        }
        super.onCreate(savedInstanceState);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        mFragments.dispatchState(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mFragments.execPendingActions();
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        mFragments.dispatchState(Fragment.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        mFragments.dispatchState(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        mFragments.dispatchState(Fragment.STARTED);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        mFragments.dispatchState(Fragment.VIEW_CREATED);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mFragments.noteStateSaved();
    }

    @Override
    protected void onDestroy() {
        mFragments.dispatchDestroy();
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        mContextAvailable = false;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        mOnBackPressedDispatcher.onBackPressed();
    }
}
