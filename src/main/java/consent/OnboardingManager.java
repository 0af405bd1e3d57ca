package consent;

import android.app.Activity;
import android.util.Log;

import app.action.LoadStateAction;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The app's consent (GDPR) flow over the User Messaging Platform: at start it asks for consent
 * where it is still required, and the settings screen's consent button reopens the choice.
 */
public final class OnboardingManager {
    private static final String TAG = "OnboardingManager";
    public static OnboardingManager instance;

    public static synchronized OnboardingManager getInstance() {
        if (instance == null) {
            instance = new OnboardingManager();
        }
        return instance;
    }

    /**
     * Refreshes the consent state, then shows the privacy options form (fromSettings) or the
     * consent form where consent is still required. "is_gdpr_target" keeps whether privacy options
     * apply to this user: only then does the settings screen show its consent button.
     */
    public void showConsentForm(Activity activity, boolean fromSettings) {
        ConsentInformation info = UserMessagingPlatform.getConsentInformation(activity);
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        info.requestConsentInfoUpdate(activity, params, () -> {
            LoadStateAction.saveBooleanPref("is_gdpr_target", info.getPrivacyOptionsRequirementStatus()
                    == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED);
            ConsentForm.OnConsentFormDismissedListener onDismissed = error -> {
                logFormError(error);
                // The ad network gets the choice made in the form.
                AppLovinPrivacySettings.setHasUserConsent(info.canRequestAds(), activity.getApplicationContext());
            };
            if (fromSettings) {
                UserMessagingPlatform.showPrivacyOptionsForm(activity, onDismissed);
            } else {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, onDismissed);
            }
        }, this::logFormError);
    }

    /** A failed update or form leaves the stored consent as it was. */
    void logFormError(FormError error) {
        if (error != null) {
            Log.w(TAG, "Consent form error " + error.getErrorCode() + ": " + error.getMessage());
        }
    }
}
