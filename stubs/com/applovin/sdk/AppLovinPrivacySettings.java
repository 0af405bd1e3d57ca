// Stand-in for AppLovin's privacy settings: keeps the user's consent for the process.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {
    /** Null until the app sets it. */
    public static Boolean hasUserConsent;

    private AppLovinPrivacySettings() {
    }

    public static void setHasUserConsent(boolean consent, Context context) {
        hasUserConsent = consent;
    }
}
