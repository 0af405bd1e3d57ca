package costs;

/**
 * What an action costs in coins, and the ad that can pay for it when the balance is short.
 */
public final class CostAndAd {
    public final int cost;
    public final int adCount;
    public final String adType;
    public final boolean adEnabled;

    public CostAndAd(int cost, int adCount, String adType, boolean adEnabled) {
        this.cost = cost;
        this.adCount = adCount;
        this.adType = adType;
        this.adEnabled = adEnabled;
    }

    @Override
    public String toString() {
        return "CostAndAd(cost=" + cost + ", adCount=" + adCount + ", adType=" + adType + ", adEnabled=" + adEnabled + ")";
    }
}
