package app.gamelist2;

import checks.Preconditions;
import hiltsupport.ContextHelper;
import hiltmanagers.ComponentManager;
import hiltmanagers.HiltContextWrapper;
import hiltcomponents.GeneratedComponentManager;
import base.BaseFragment;
import fragment.HostActivity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Abstract base fragment that provides Hilt dependency injection support.
 * Handles the Hilt component manager initialization and context wrapping.
 */
public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager {
  /** Context wrapped with Hilt context wrapper */
  public ContextWrapper componentContext;

  /** Flag to track if get context should be disabled */
  public boolean disableGetContext;

  /** Hilt component manager for dependency injection */
  public volatile ComponentManager componentManager;

  /** Lock object for thread-safe component manager initialization */
  public final Object componentLock = new Object();

  /** Flag to track if dependency injection has been performed */
  public boolean injected = false;

  /**
   * Allows reattaching only to the same activity. Creates the wrapped context first, then injects
   * once.
   */
  @Override
  public final void onAttach(Activity activity) {
    mCalled = true;
    ContextWrapper wrapper = componentContext;
    Preconditions.checkState(wrapper == null ||
            ComponentManager.unwrap(wrapper) == activity,
        "onAttach called multiple times with different Context! " +
            "Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      FragmentComponent component = (FragmentComponent) generatedComponent();
      // This cast requires every instance to be a GameListFragment.
      GameListFragment fragment = (GameListFragment) this;
      component.getClass();
    }
  }

  @Override
  public final void onAttach(HostActivity r3) {
    // The superclass onAttach runs before the context wrapper is built.
    super.onAttach(r3);
    initComponentContext();
    if (!injected) {
      injected = true;
      FragmentComponent component = (FragmentComponent) generatedComponent();
      GameListFragment fragment = (GameListFragment) this;
      component.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a Hilt context wrapper around the base inflater.
    return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
  }

  /**
   * Initializes the component context with Hilt context wrapper.
   */
  public final void initComponentContext() {
    // Built once; later calls reuse the first wrapper, even after the fragment is reattached.
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = new HiltContextWrapper(context, this);
      disableGetContext = ContextHelper.isGetContextDisabled(super.getContext());
    }
  }

  /**
   * Returns the generated component responsible for injection in this fragment.
   *
   * @return The generated component responsible for injection in this fragment.
   */
  @Override
  public final Object generatedComponent() {
    // Double-checked locking under componentLock; the volatile field publishes the manager to
    // other threads.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ContextHelper.wrapViewModelStore(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // Without a host context this returns null, unless disableGetContext is set.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

}
