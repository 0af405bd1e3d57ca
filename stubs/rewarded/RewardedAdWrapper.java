// Stand-in for the Pangle adapter's rewarded ad: the callback it reports to.
package rewarded;

import adcallback.RewardedAdCallback;

public class RewardedAdWrapper {
    public RewardedAdCallback callback;
}
