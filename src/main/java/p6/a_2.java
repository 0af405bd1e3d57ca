package p6;

import app.config.AppSettingsManager;

import rewards.AdRewardAmount;

/**
 * The app settings under their short name. Fields follow AppSettingsManager's order, so j is the
 * ad reward amounts, and in those b is the second field, downloadRom.
 */
public final class a_2 {
    public final Reward j;

    private a_2(AppSettingsManager settings) {
        j = new Reward(settings.adRewardAmount);
    }

    /** The current settings. */
    public static a_2 a() {
        return new a_2(AppSettingsManager.getInstance());
    }

    public static final class Reward {
        public final int b;

        Reward(AdRewardAmount amount) {
            b = amount.downloadRom;
        }
    }
}
