// Stand-in for the Mobile Ads SDK's AdListener: what an ad view tells of its loads.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
