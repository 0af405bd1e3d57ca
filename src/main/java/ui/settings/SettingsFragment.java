/*
 * Settings screen fragment that inflates its layout and checks each required child view one by
 * one. It then wires those views: a language dropdown, a landscape switch, five buttons sharing
 * ButtonClickListener, a shop info list, the version text and a spinner that is hidden once setup
 * is done. F and G each build a HiltContextWrapper around the base context once and request the
 * generated component once. r() and M() hand that wrapper to callers and to the layout inflater.
 * The listeners created here keep a reference to this fragment and read its binding later.
 */
package ui.settings;

import checks.Preconditions;

import bindings.SettingsBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import app.action.LoadStateAction;

import app.config.AppSettingsManager;

import app.shop.ShopInfoAdapter;

import support.ContextHelper;

import generated.GeneratedComponentManager;

import views.ViewBinder;

import base.HiltBaseFragment;

import j0.u_2;

import java.util.Arrays;
import java.util.List;

public class SettingsFragment extends HiltBaseFragment implements GeneratedComponentManager {

    /**
     * Set only inside initContextWrapper, right after the wrapper is made, so true implies
     * contextWrapper is non-null; r() relies on this to return the cached wrapper when the
     * superclass context is null.
     */
    public boolean hasParentContext;
    /**
     * Created at most once, guarded by componentLock in generatedComponent(). It is volatile so the
     * unlocked null check in generatedComponent() sees a fully built instance.
     */
    public volatile ComponentManager componentManager;
    /**
     * Null until I() succeeds; LanguageItemClickListener reads the dropdown through this field on
     * each click.
     */
    public SettingsBinding binding;
    /**
     * Makes the component request in F and G run once per instance, even when both methods are
     * called.
     */
    public boolean injected;
    /**
     * Built once and then kept; F compares the activity it resolves to with a newly attached
     * activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Guards only the creation of componentManager in generatedComponent().
     */
    public final Object componentLock = new Object();

    /**
     * injected starts false, so the first F or G call performs the component request.
     */
    public SettingsFragment() {
        this.injected = false;
    }

    /**
     * Sets E, then rejects attachment to a different activity: the check passes when no wrapper
     * exists yet or when the existing wrapper resolves to this same activity, and fails with the
     * message below otherwise. The wrapper is created before the component is requested.
     */
    @Override
    public final void F(Activity activity) {
        this.E = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The cast fails with ClassCastException if generatedComponent() returns anything other
            // than a SettingsFragment_GeneratedInjector.
            SettingsFragment_GeneratedInjector componentManager = (SettingsFragment_GeneratedInjector) this.generatedComponent();
        }

    }

    /**
     * Applies the superclass handling of the context first, then the same lazy wrapper and
     * one-time component request as F, but without F's activity check.
     */
    @Override
    public final void G(u_2 context) {
        super.G(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            SettingsFragment_GeneratedInjector componentManager = (SettingsFragment_GeneratedInjector) this.generatedComponent();
        }

    }

    /**
     * Builds the binding by hand. Each lookup first stores its id in missingId, so when a required
     * view is missing the nested checks fall through to the exception naming that id. Cards, titles
     * and the scroll view are looked up only to prove they exist and are not kept. The landscape
     * switch gets its stored value before its listener is attached, so that initial setChecked
     * never writes the preference back.
     */
    @Override
    public final View I(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.fragment_settings, viewGroup, false);
        int missingId = R.id.aboutBtn;
        // aboutBtn is kept as controllerSetupButton, which opens the controller setup dialog
        // (action 2).
        MaterialButton controllerSetupButton = (MaterialButton) ViewBinder.findChildViewById(R.id.aboutBtn, view);

        if (controllerSetupButton != null) {
            missingId = R.id.availableNavBtn;
            // availableNavBtn is kept as inputDialogButton, which opens the OK/Cancel input dialog
            // (action 3).
            MaterialButton inputDialogButton = (MaterialButton) ViewBinder.findChildViewById(R.id.availableNavBtn, view);
            if (inputDialogButton != null) {
                missingId = R.id.controllerBtn;
                // controllerBtn is kept as consentButton, which opens the consent form (action 4)
                // and is visible only when is_gdpr_target is true.
                MaterialButton consentButton = (MaterialButton) ViewBinder.findChildViewById(R.id.controllerBtn, view);
                if (consentButton != null) {
                    missingId = R.id.onboardingBtn;
                    // onboardingBtn opens the onboarding dialog (action 1).
                    MaterialButton onboardingButton = (MaterialButton) ViewBinder.findChildViewById(R.id.onboardingBtn, view);
                    if (onboardingButton != null) {
                        missingId = R.id.rocky_button;
                        // The checks are nested, so the first null stops the chain and later ids
                        // are never looked up; a layout missing both shop_card and off_title
                        // reports only shop_card.
                        if ((MaterialCardView) ViewBinder.findChildViewById(R.id.rocky_button, view) != null) {
                            missingId = R.id.settings_card;
                            if ((MaterialCardView) ViewBinder.findChildViewById(R.id.settings_card, view) != null) {
                                missingId = R.id.settings_log_cont;
                                if ((MaterialCardView) ViewBinder.findChildViewById(R.id.settings_log_cont, view) != null) {
                                    missingId = R.id.sf_art_cont;
                                    if ((MaterialCardView) ViewBinder.findChildViewById(R.id.sf_art_cont, view) != null) {
                                        missingId = R.id.shop_card;
                                        if ((MaterialCardView) ViewBinder.findChildViewById(R.id.shop_card, view) != null) {
                                            missingId = R.id.title_log_cont;
                                            if ((TextView) ViewBinder.findChildViewById(R.id.title_log_cont, view) != null) {
                                                missingId = R.id.settings_icon;
                                                if ((MaterialTextView) ViewBinder.findChildViewById(R.id.settings_icon, view) != null) {
                                                    missingId = R.id.toolbar_progress_bar;
                                                    // The progress indicator is kept so it can be hidden
                                                    // at the very end, once all wiring has succeeded.
                                                    CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBinder.findChildViewById(R.id.toolbar_progress_bar, view);
                                                    if (progressIndicator != null) {
                                                        missingId = R.id.settings_scroll_view;
                                                        if ((NestedScrollView) ViewBinder.findChildViewById(R.id.settings_scroll_view, view) != null) {
                                                            missingId = R.id.modern_recycler;
                                                            // The recycler is kept to show the shop info list.
                                                            RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(R.id.modern_recycler, view);
                                                            if (recyclerView != null) {
                                                                missingId = R.id.sf_art_button;
                                                                // sf_art_button is kept as shareButton, which runs
                                                                // the share chooser (action 0).
                                                                MaterialButton shareButton = (MaterialButton) ViewBinder.findChildViewById(R.id.sf_art_button, view);
                                                                if (shareButton != null) {
                                                                    missingId = R.id.language_layout;
                                                                    // The language layout is kept so it can be hidden
                                                                    // when language changes are disabled.
                                                                    TextInputLayout inputLayout = (TextInputLayout) ViewBinder.findChildViewById(R.id.language_layout, view);
                                                                    if (inputLayout != null) {
                                                                        missingId = R.id.switch_android_auto;
                                                                        // switch_android_auto is kept as landscapeSwitch,
                                                                        // which is tied to the is_landscape_fixed
                                                                        // preference.
                                                                        SwitchMaterial material = (SwitchMaterial) ViewBinder.findChildViewById(R.id.switch_android_auto, view);
                                                                        if (material != null) {
                                                                            missingId = R.id.settings_version;
                                                                            TextView textView = (TextView) ViewBinder.findChildViewById(R.id.settings_version, view);
                                                                            if (textView != null) {
                                                                                missingId = R.id.dropdown_list_actv;
                                                                                // dropdown_list_actv is kept as languageDropdown;
                                                                                // the adapter and the click listener are both
                                                                                // attached to this one view.
                                                                                AutoCompleteTextView autoView = (AutoCompleteTextView) ViewBinder.findChildViewById(R.id.dropdown_list_actv, view);
                                                                                if (autoView != null) {
                                                                                    missingId = R.id.off_title;
                                                                                    if ((MaterialTextView) ViewBinder.findChildViewById(R.id.off_title, view) != null) {
                                                                                        missingId = R.id.language_title;
                                                                                        if ((MaterialTextView) ViewBinder.findChildViewById(R.id.language_title, view) != null) {
                                                                                            missingId = R.id.switch_android_auto_desc;
                                                                                            if ((MaterialTextView) ViewBinder.findChildViewById(R.id.switch_android_auto_desc, view) != null) {
                                                                                                missingId = R.id.ic_reset_cloud_action;
                                                                                                if ((MaterialTextView) ViewBinder.findChildViewById(R.id.ic_reset_cloud_action, view) != null) {
                                                                                                    missingId = R.id.on_confirm_1;
                                                                                                    if ((MaterialTextView) ViewBinder.findChildViewById(R.id.on_confirm_1, view) != null) {
                                                                                                        // All 24 lookups have passed here and 11 of the
                                                                                                        // views are kept. The cast throws ClassCastException
                                                                                                        // if the layout root is not a ConstraintLayout.
                                                                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                                                                        // binding is assigned before any listener is
                                                                                                        // attached, so a listener that reads it on a later
                                                                                                        // event finds it set.
                                                                                                        binding = new SettingsBinding();
                                                                                                        binding.controllerSetupButton = controllerSetupButton;
                                                                                                        binding.inputDialogButton = inputDialogButton;
                                                                                                        binding.consentButton = consentButton;
                                                                                                        binding.onboardingButton = onboardingButton;
                                                                                                        binding.progressIndicator = progressIndicator;
                                                                                                        binding.recyclerView = recyclerView;
                                                                                                        binding.shareButton = shareButton;
                                                                                                        binding.languageLayout = inputLayout;
                                                                                                        binding.landscapeSwitch = material;
                                                                                                        binding.versionText = textView;
                                                                                                        binding.languageDropdown = autoView;
                                                                                                        // Hide the search view
                                                                                                        SearchView searchView = (SearchView) this.mainScreen.viewBinding.searchView;
                                                                                                        // The host screen's search view is hidden.
                                                                                                        searchView.setVisibility(View.GONE);

                                                                                                        // Check if language changes are enabled
                                                                                                        AppSettingsManager settingsManager = AppSettingsManager.getInstance();
                                                                                                        // When language changes are off, both views are
                                                                                                        // hidden and neither an adapter nor a click listener
                                                                                                        // is attached, so no pick can reach
                                                                                                        // LanguageItemClickListener.
                                                                                                        if (!settingsManager.isLanguageChangeable) {
                                                                                                            // Hide language selection UI
                                                                                                            ((TextInputLayout) binding.languageLayout).setVisibility(View.GONE);
                                                                                                            ((AutoCompleteTextView) binding.languageDropdown).setVisibility(View.GONE);
                                                                                                        } else {
                                                                                                            // Both arrays come from resources and go to the
                                                                                                            // listener together. The adapter shows names, and a
                                                                                                            // click at position 2 shows names[2] and saves
                                                                                                            // codes[2].
                                                                                                            String[] codes = u().getStringArray(R.array.language_codes);
                                                                                                            String[] names = u().getStringArray(R.array.language_names);
                                                                                                            Context context = this.r();
                                                                                                            ArrayAdapter adapter = new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, names);
                                                                                                            ((AutoCompleteTextView) binding.languageDropdown).setAdapter(adapter);

                                                                                                            // Handle language selection events
                                                                                                            AdapterView.OnItemClickListener clickListener =
                                                                                                                    new LanguageItemClickListener(this, names, codes);
                                                                                                            // autoView is the same view as
                                                                                                            // binding.languageDropdown, so the listener is
                                                                                                            // attached to the dropdown that has the adapter.
                                                                                                            autoView.setOnItemClickListener(clickListener);
                                                                                                        }

                                                                                                        // Initialize landscape orientation preference
                                                                                                        ((SwitchMaterial) binding.landscapeSwitch).setChecked(
                                                                                                                LoadStateAction.preferences.getBoolean("is_landscape_fixed", false));
                                                                                                        ((SwitchMaterial) binding.landscapeSwitch).setOnCheckedChangeListener(new LandscapeCheckListener());

                                                                                                        ((MaterialButton) binding.shareButton).setOnClickListener(
                                                                                                                new ButtonClickListener(this, 0));
                                                                                                        ((MaterialButton) binding.onboardingButton).setOnClickListener(
                                                                                                                new ButtonClickListener(this, 1));
                                                                                                        ((MaterialButton) binding.controllerSetupButton).setOnClickListener(
                                                                                                                new ButtonClickListener(this, 2));
                                                                                                        ((MaterialButton) binding.inputDialogButton).setOnClickListener(
                                                                                                                new ButtonClickListener(this, 3));

                                                                                                        RecyclerView recycler = (RecyclerView) binding.recyclerView;
                                                                                                        r();
                                                                                                        recycler.setLayoutManager(new LinearLayoutManager(1));

                                                                                                        // One list row per entry of shop_info_names_array;
                                                                                                        // Arrays.asList returns a fixed-size list backed by
                                                                                                        // that array.
                                                                                                        String[] shopInfoNames = u().getStringArray(R.array.shop_info_names_array);
                                                                                                        var shopInfoList = Arrays.asList(shopInfoNames);
                                                                                                        ShopInfoAdapter shopInfoAdapter = new ShopInfoAdapter(0, shopInfoList);

                                                                                                        ((RecyclerView) binding.recyclerView).setAdapter(shopInfoAdapter);
                                                                                                        ((MaterialButton) binding.consentButton).setOnClickListener(
                                                                                                               new ButtonClickListener(this, 4));

                                                                                                        // cloudButton is the same consent button that got
                                                                                                        // action 4 just above; only its visibility is set
                                                                                                        // here.
                                                                                                        MaterialButton cloudButton = (MaterialButton) binding.consentButton;
                                                                                                        // Defaults to false, so the consent button stays
                                                                                                        // hidden until is_gdpr_target has been saved as
                                                                                                        // true.
                                                                                                        boolean cloudVisible = LoadStateAction.preferences.getBoolean("is_gdpr_target", false);
                                                                                                        cloudButton.setVisibility(cloudVisible ? View.VISIBLE : View.GONE);

                                                                                                        // Show app version
                                                                                                        ((TextView) binding.versionText).setText("Version: 0.2.43_97");

                                                                                                        // Hide loading indicator
                                                                                                        ((CircularProgressIndicator) binding.progressIndicator).setVisibility(View.GONE);

                                                                                                        // Reached only when every required view was found
                                                                                                        // and all wiring is done.
                                                                                                        return root;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null, with missingId holding that view's id. The name
        // has the form package:id/entry, e.g. "Missing required view with ID: package:id/shop_card".
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final LayoutInflater M(Bundle bundle) {
        LayoutInflater localInflater = super.M(bundle);
        // cloneInContext returns a copy of the superclass inflater bound to a HiltContextWrapper,
        // so views inflated through it get that wrapper as their context.
        return localInflater.cloneInContext(new HiltContextWrapper(localInflater, this));
    }

    /**
     * The body runs once: after the first call contextWrapper is non-null and later calls return
     * at once. hasParentContext is computed from the superclass context as it is at that moment.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context localContext = super.r();
            this.contextWrapper = new HiltContextWrapper(localContext, this);
            this.hasParentContext = ContextHelper.isContextFixDisabled(super.r());
        }
    }

    /**
     * Double-checked locking on componentLock: at most one ComponentManager exists per fragment, and
     * every call delegates to its generatedComponent().
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }

        // Every call, including those from F and G, returns what this one ComponentManager
        // produces.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory d() {
        // Passes this fragment and the superclass ViewModel factory to
        // ContextHelper.viewModelFactory and returns the factory it builds.
        return ContextHelper.viewModelFactory(this, super.d());
    }

    @Override
    public final Context r() {
        // Returns null whenever the superclass context is null and hasParentContext is false, even
        // if a wrapper already exists. When hasParentContext is true, the wrapper was built
        // earlier, so the cached wrapper is returned even with no superclass context.
        if (super.r() == null && !this.hasParentContext) {
            return null;
        }
        this.initContextWrapper();
        // Callers receive the wrapper, never the plain superclass context.
        return this.contextWrapper;
    }




}
