/*
 * Hosts the game list as tabbed pages. onCreate reads the tab titles and builds the pager adapter;
 * onCreateView inflates the layout, attaches that adapter to the ViewPager2, links the TabLayout
 * to it and registers a page-change callback for tab selection. The number of titles is the page
 * count the adapter reports. The rest supplies the injection component and a wrapped context: the
 * component manager is created once on demand, and the context wrapper is built on first attach or
 * first getContext call and then reused.
 */
package app.gamelist2;

import tabs.TabLayoutMediator;
import checks.Preconditions;
import hiltsupport.ContextHelper;
import app.analytics.Analytics;
import hiltmanagers.ComponentManager;
import hiltmanagers.HiltContextWrapper;
import hiltcomponents.GeneratedComponentManager;
import views.ViewBinder;
import base.BaseFragment;
import fragment.HostActivity;
import tabconfig.TabConfigurator;
import com.elberio.retroxel.R;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import views.LayoutBinding;

public class GameListPageFragment extends BaseFragment implements GeneratedComponentManager {
  public HiltContextWrapper componentContext;
  public boolean disableGetContext;
  public volatile ComponentManager componentManager;
  public LayoutBinding binding;
  public String[] pageTitles;
  public GameListPagerAdapter adapter;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    mCalled = true;
    // Re-attaching is allowed only to the same activity the existing wrapper was built from; a
    // different one fails this check.
    Preconditions.checkState(componentContext == null || ComponentManager.unwrap(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    // The injected flag makes the component lookup run on the first attach only, whichever
    // onAttach overload arrives first.
    if (!injected) {
      injected = true;
      ((PageComponent) generatedComponent()).getClass();
    }
  }

  @Override
  public final void onAttach(HostActivity host) {
    super.onAttach(host);
    initComponentContext();
    if (!injected) {
      injected = true;
      ((PageComponent) generatedComponent()).getClass();
    }
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    try {
      pageTitles = getResources().getStringArray(R.array.game_list_tabs);
      // An exception here is logged and not rethrown, so pageTitles or adapter can still be null
      // afterwards.
      adapter = new GameListPagerAdapter(this, this);
    } catch (Exception e) {
      Analytics.logError("Error initializing GameListPageFragment", e);
    }
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
    View inflate = inflater.inflate(R.layout.fragment_game_list_page, container, false);
    // missingId always names the view currently being looked up, so the exception at the end
    // reports the first of pager or tabs that was not found.
    int missingId = R.id.pager;
    ViewPager2 pager = (ViewPager2) ViewBinder.find(R.id.pager, inflate);
    if (pager != null) {
      missingId = R.id.tabs;
      TabLayout position = (TabLayout) ViewBinder.find(R.id.tabs, inflate);
      if (position != null) {
        binding = new LayoutBinding((RelativeLayout) inflate, pager, position, 16);
        try {
          pager.setAdapter(adapter);
          ((ViewPager2) binding.d).setOffscreenPageLimit(1);
          new TabLayoutMediator((TabLayout) binding.f, (ViewPager2) binding.d, new TabConfigurator(this, 2)).attach();
          ViewPager2 pagerCallback = (ViewPager2) binding.d;
          // Type 0 makes the dispatcher handle tab selection on behalf of this fragment.
          PageChangeDispatcher onPageChangeCallback = new PageChangeDispatcher(this, 0);
          ((ArrayList) pagerCallback.mExternalPageChangeCallbacks.target).add(onPageChangeCallback);
        } catch (Exception e) {
          Analytics.logError("Error in onCreateView of GameListPageFragment", e);
        }
        // The root view is returned even if the wiring above threw and was only logged.
        return (RelativeLayout) binding.c;
      }
    }
    String str = inflate.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
    // Views inflated for this fragment get a context wrapper tied to it rather than the bare
    // inflater context.
    return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
  }

  @Override
  public final void onResume() {
    mCalled = true;
    Log.d("GameListPageFragment", "onResume()");
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = new HiltContextWrapper(context, this);
      disableGetContext = ContextHelper.isGetContextDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets later calls skip the lock once the manager
    // exists, and the inner check stops two threads that both saw null from creating two managers.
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
    // With no host context this returns null, unless disableGetContext was set by an earlier init;
    // otherwise it returns the lazily built wrapper.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

}
