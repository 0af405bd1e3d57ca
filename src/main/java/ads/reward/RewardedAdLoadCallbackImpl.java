package ads.reward;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.internal.ads.Pc;

/**
 * Keeps the ad a load delivers in its manager; flag tells showRewardedAd that one is ready.
 */
public final class RewardedAdLoadCallbackImpl extends RewardedAdLoadCallback {
    public final RewardedAdManager manager;

    public RewardedAdLoadCallbackImpl(RewardedAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(Pc ad) {
        manager.target = ad;
        manager.flag = true;
    }
}
