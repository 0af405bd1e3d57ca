// Stand-in for the User Messaging Platform's ConsentInformation.
package com.google.android.ump;

public class ConsentInformation {
    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;
    }

    /** No consent server here: the user is taken as outside the regions that need consent. */
    public int consentStatus = ConsentStatus.NOT_REQUIRED;

    public int getConsentStatus() {
        return consentStatus;
    }

    /** Ads may be requested once consent is given or when none is needed. */
    public boolean canRequestAds() {
        return consentStatus == ConsentStatus.OBTAINED || consentStatus == ConsentStatus.NOT_REQUIRED;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public enum PrivacyOptionsRequirementStatus { NOT_REQUIRED, REQUIRED }

    /** The consent and privacy options forms shown so far. */
    public int formsShown;

    /** No server to ask: the state held here is current, so the update succeeds at once. */
    public void requestConsentInfoUpdate(android.app.Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        onSuccess.onConsentInfoUpdateSuccess();
    }

    /** Privacy options apply where consent is asked for: once it is required or given. */
    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return consentStatus == ConsentStatus.REQUIRED || consentStatus == ConsentStatus.OBTAINED
                ? PrivacyOptionsRequirementStatus.REQUIRED : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }
}
