package ads.reward;

/**
 * Told once a rewarded ad has paid out and the action it paid for has run. Callers with nothing
 * left to do keep the default.
 */
public interface RewardPaidListener {
    default void onRewardPaid() {
    }
}
