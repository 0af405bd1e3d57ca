// Stand-in for the Mobile Ads SDK's RewardedAdLoadCallback; the loaded ad is the SDK's Pc.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.internal.ads.Pc;

public abstract class RewardedAdLoadCallback {
    public abstract void onAdLoaded(Pc ad);
}
