/*
 * Shows the info pages of the intro in a dialog while taking part in Hilt-style component
 * injection. The attach callbacks create a wrapped context once and mark injection done, and
 * getContext and onGetLayoutInflater hand out that wrapper. component() builds the
 * ComponentManager lazily under a lock. onCreateView fills the pager with the kind 1 adapter and
 * its titles, and onCreateDialog hooks the shown-listener that sizes the window.
 */
package app.onboarding;

import mediators.TabPagerMediator;

import checks.Preconditions;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import ui.BaseDialog;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import hiltapi.GeneratedComponentManager;

import support.ContextHelper;

import dialogs.BaseDialogFragment;

import fragmentcore.FragmentHost;

import app.analytics.IntroBinding;

import clicks.ClickRouter;

import strategies.TabStrategy;

import tabtitles.TabTitleStrategy;

public class HiltIntroFragment extends BaseDialogFragment implements GeneratedComponentManager {

    public IntroBinding binding;
    
    public ContextWrapper componentContext;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean contextInjected;
    public boolean injected = false;

    public HiltIntroFragment() {
    }

    @Override
    public final void onAttachActivity(Activity activity) {
        super.onAttachActivity(activity);
        // A second attach must come from the same activity the wrapper was built for; otherwise
        // checkState fails with the retained-fragment message.
        Preconditions.checkState(componentContext == null
                        || ComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // Both attach paths check this flag, so the injection step runs at most once, whichever
        // callback arrives first.
        if (!injected) {
            injected = true;
            ((HiltIntroFragmentInjector) component()).getClass();
        }
    }

    @Override
    public final void onAttachHost(FragmentHost host) {
        super.onAttachHost(host);
        ensureContext();
        if (!injected) {
            injected = true;
            ((HiltIntroFragmentInjector) component()).getClass();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = IntroBinding.inflate(inflater, container);

        // Overload resolution on this class picks the adapter constructor that sets kind 1 and the
        // ten intro_info drawables.
        IntroPagerAdapter adapter = new IntroPagerAdapter(this);
        binding.pager.setAdapter(adapter);
        new TabPagerMediator(binding.tabs, binding.pager,
                new TabStrategy(6)).attach();

        binding.closeButton.setOnClickListener(new ClickRouter(this, 5));

        // Titles come from intro_fragment_info_heading, the same array the adapter reads for each
        // page heading.
        String[] tabTitle = getResources().getStringArray(R.array.intro_fragment_info_heading);
        new TabPagerMediator(binding.tabs, binding.pager,
                new TabTitleStrategy(15, this, tabTitle)).attach();
        return binding.root;
    }
    
    public final void ensureContext() {
        // Built only once; later calls keep the first wrapper.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new HiltContextWrapper(context, this);
            contextInjected = ContextHelper.isContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final Context getContext() {
        // Returns null before the fragment has a base context, unless the flag from
        // isContextFixDisabled is set. Past this check, callers get the wrapper rather than the
        // raw context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ContextHelper.viewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @SuppressWarnings("deprecation")
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a HiltContextWrapper makes views inflated for this fragment
        // see the wrapped context.
        return superInflater.cloneInContext(new HiltContextWrapper(superInflater, this));
    }

    @Override
    public final Object component() {
        // Double-checked locking: the volatile field lets the unlocked read skip the lock after
        // creation, and the second check inside stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.component();
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // Kind 1 sends DialogSizeListener down its HiltIntroFragment branch; the cast assumes the
        // base class creates a BaseDialog.
        dialog.setOnShowListener(new DialogSizeListener(this, (BaseDialog) dialog, 1));
        return dialog;
    }
}
