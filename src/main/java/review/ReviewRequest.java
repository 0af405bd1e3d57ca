package review;

/**
 * When the store review prompt may show: only to players with at most maxPlayCount plays, first
 * initialDelayDays after install, then every intervalDays.
 */
public final class ReviewRequest {
    public final boolean enabled;
    public final int maxPlayCount;
    public final int initialDelayDays;
    public final int intervalDays;

    public ReviewRequest(boolean enabled, int maxPlayCount, int initialDelayDays, int intervalDays) {
        this.enabled = enabled;
        this.maxPlayCount = maxPlayCount;
        this.initialDelayDays = initialDelayDays;
        this.intervalDays = intervalDays;
    }

    @Override
    public String toString() {
        return "ReviewRequest(enabled=" + enabled + ", maxPlayCount=" + maxPlayCount + ", initialDelayDays=" + initialDelayDays + ", intervalDays=" + intervalDays + ")";
    }
}
