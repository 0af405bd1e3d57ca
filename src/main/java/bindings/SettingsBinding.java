package bindings;

import android.view.View;

/**
 * The settings screen's views, filled by SettingsFragment once every required view is found. The
 * field names follow the roles, not the layout ids (see SettingsFragment.I).
 */
public final class SettingsBinding {
    public View controllerSetupButton;
    public View inputDialogButton;
    public View consentButton;
    public View onboardingButton;
    public View progressIndicator;
    public View recyclerView;
    public View shareButton;
    public View languageLayout;
    public View landscapeSwitch;
    public View versionText;
    public View languageDropdown;
}
