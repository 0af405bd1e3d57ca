// Stand-in for the Mobile Ads SDK's MediationRewardedAdCallback.
package adcallback;

public interface RewardedAdCallback extends RewardCallback {
    void onOpened();

    void onClosed();

    void recordClick();

    void recordImpression();
}
