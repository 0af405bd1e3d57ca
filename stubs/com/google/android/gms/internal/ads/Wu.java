// Stand-in for a Play services ads provider: zza_4 makes the object it provides.
package com.google.android.gms.internal.ads;

// It extends RewardPaidListener so that RewardedAdManager, its one implementer, can be a rewarded ad's reward callback.
public interface Wu extends ads.reward.RewardPaidListener {
    nv zza_4();
}
