// Stand-in for the Mobile Ads SDK's MediationRewardedAdCallback reward call.
package adcallback;

import wrappers.TaggedValue;

public interface RewardCallback {
    void onRewarded(TaggedValue reward);
}
