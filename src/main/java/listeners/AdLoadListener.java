/*
 * Turns the banner's load outcome into one analytics event, tagged with the "ad" scope.
 */
package listeners;

import com.google.android.gms.ads.AdListener;

import app.analytics.Analytics;

/**
 * Reports how the main screen's banner loaded.
 */
public final class AdLoadListener extends AdListener {
    @Override
    public void onAdLoaded() {
        Analytics.logEvent("ad_banner_loaded", "ad_type", "banner", "scope", "ad");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The error code goes in as its decimal string.
        Analytics.logEvent("error_ad_banner_load", "error_code", String.valueOf(errorCode), "status", "error",
                "scope", "ad");
    }
}
