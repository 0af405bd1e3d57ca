package app.action;

import costs.CostAndAd;

/**
 * Something the user pays coins for, priced by its CostAndAd from the app settings. When the
 * balance is short, a rewarded ad of the setting's type may pay instead (RewardedAdManager).
 */
public abstract class RewardAction {
    /** c: whether an ad may pay for the action. */
    public static final class AdPolicy {
        public final boolean c;

        public AdPolicy(boolean c) {
            this.c = c;
        }
    }

    /** The action's ad settings; without a policy the action is neither charged nor run. */
    public static final class AdConfig {
        public final AdPolicy adPolicy;

        public AdConfig(AdPolicy adPolicy) {
            this.adPolicy = adPolicy;
        }

        public AdPolicy getAdPolicy() {
            return adPolicy;
        }
    }

    public final String actionName;
    /** Null when the settings price nothing for this action. */
    public final CostAndAd costAndAd;

    protected RewardAction(String actionName, CostAndAd costAndAd) {
        this.actionName = actionName;
        this.costAndAd = costAndAd;
    }

    /** Runs the action once it is paid for. */
    public abstract void perform();

    public AdConfig getAdConfig() {
        return new AdConfig(costAndAd == null ? null : new AdPolicy(costAndAd.adEnabled));
    }

    public int getCost() {
        return costAndAd.cost;
    }

    /** The ad type that can pay, "Rewarded" for a rewarded ad. */
    public String getType() {
        return costAndAd.adType;
    }

    public String getActionName() {
        return actionName;
    }
}
