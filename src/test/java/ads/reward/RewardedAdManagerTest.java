/*
 * Robolectric tests of RewardedAdManager.showRewardedAd, covering whether an action is paid from
 * coins, paid by watching the loaded rewarded ad, or not run at all, depending on connectivity,
 * consent, the policy's ad type and its adMayPay flag. setUp points LoadStateAction's static
 * preferences and editor at the "AppPrefs" file, drops the coin, settings and manager singletons,
 * marks consent as not required and registers a live activity with AppInitializer. The tests read
 * the outcome from the coin balance, a perform counter, "Analytics" log lines and the latest alert
 * dialog.
 */
package ads.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import app.action.LoadStateAction;
import app.action.RewardAction;
import app.config.AppSettingsManager;
import app.reward.AppInitializer;
import app.reward.CoinManager;

import com.elberio.retroxel.R;
import com.google.android.gms.internal.ads.Pc;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import costs.CostAndAd;

import java.lang.ref.WeakReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class RewardedAdManagerTest {
    private Application app;
    private Activity activity;
    private int performed;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        LoadStateAction.preferences = prefs;
        LoadStateAction.editor = prefs.edit();
        // Set to null so no instance, and none of its state, carries over from an earlier test.
        CoinManager.instance = null;
        AppSettingsManager.instance = null;
        RewardedAdManager.instance = null;
        // Consent not required is the baseline; the consent test switches it to REQUIRED to reach
        // the decline path.
        UserMessagingPlatform.getConsentInformation(app).consentStatus = ConsentInformation.ConsentStatus.NOT_REQUIRED;
        // The screen the app start's initializer knows as the current one.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppInitializer.instance.activityRef = new WeakReference<>(activity);
    }

    /**
     * Builds a play_game action whose policy carries the given cost, ad type and adMayPay flag;
     * perform only counts, so performed tells how many times an action really ran.
     */
    private RewardAction action(int cost, String adType, boolean adMayPay) {
        return new RewardAction("play_game", new CostAndAd(cost, 1, adType, adMayPay)) {
            @Override
            public void perform() {
                performed++;
            }
        };
    }

    /**
     * Online means a connected Wi-Fi network as the shadow's active network; offline means no
     * active network at all, which getActiveNetworkInfo then reports as null.
     */
    private void setOnline(boolean online) {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * getInstance starts the ad load on the main looper; idling the looper runs that posted work,
     * so the load's outcome is in place before a test reads flag.
     */
    private RewardedAdManager managerWithLoadedAd() {
        RewardedAdManager manager = RewardedAdManager.getInstance(app);
        shadowOf(Looper.getMainLooper()).idle();
        return manager;
    }

    /**
     * Matches only messages that start with the event name followed by a space, so one event name
     * never matches a longer one that begins with it.
     */
    private static boolean logged(String event) {
        return ShadowLog.getLogsForTag("Analytics").stream().anyMatch(item -> item.msg.startsWith(event + " "));
    }

    private int coins() {
        return CoinManager.getInstance().currentCoin;
    }

    @Test
    public void aShortBalanceIsPaidByWatchingTheLoadedAd() {
        setOnline(true);
        RewardedAdManager manager = managerWithLoadedAd();
        assertTrue(manager.flag);
        assertTrue(manager.target instanceof Pc);

        manager.showRewardedAd(activity, action(4, "Rewarded", true));
        // Watched to the end: the default reward, 20, less the cost.
        assertEquals(16, coins());
        assertEquals(1, performed);
        // This event marks the coin-paid path in the third test, so its absence here shows that
        // the ad paid.
        assertFalse(logged("ad_not_enough_coins"));

        // An ad is shown once; the next short balance loads a new one instead.
        assertFalse(manager.flag);
        CoinManager.getInstance().setCurrentCoin(0);
        manager.showRewardedAd(activity, action(4, "Rewarded", true));
        // With no ad loaded, the short balance does not run the action; the call only starts a new
        // load, which the looper idle then completes.
        assertEquals(1, performed);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.flag);
    }

    @Test
    public void offlineNoAdLoadsAndTheUserIsTold() {
        setOnline(false);
        RewardedAdManager manager = managerWithLoadedAd();
        assertFalse(manager.flag);
        assertTrue(logged("error_ad_network_disconnect"));
        assertEquals(app.getString(R.string.network_error), messageOf(ShadowAlertDialog.getLatestAlertDialog()));

        // Cleared so the next check reads a dialog raised by showRewardedAd and not the one left
        // by the failed load.
        ShadowAlertDialog.reset();
        manager.showRewardedAd(activity, action(4, "Rewarded", true));
        // Offline, the call logs error_ad_check_gdpr, shows the same network error and runs
        // nothing.
        assertTrue(logged("error_ad_check_gdpr"));
        assertEquals(app.getString(R.string.network_error), messageOf(ShadowAlertDialog.getLatestAlertDialog()));
        assertEquals(0, performed);
    }

    /**
     * Reads the dialog's standard message view; a test with no dialog shown would fail here with
     * NullPointerException.
     */
    private static String messageOf(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void coinsPayWhenTheBalanceCoversTheCostOrNoAdMayPay() {
        setOnline(true);
        RewardedAdManager manager = managerWithLoadedAd();
        CoinManager.initialize(5);

        // Enough coins: charged even though an ad may pay.
        manager.showRewardedAd(activity, action(4, "Rewarded", true));
        // A balance of 5 against a cost of 4 leaves 1, and the action runs once.
        assertEquals(1, coins());
        assertEquals(1, performed);
        assertTrue(logged("ad_not_enough_coins"));
        // Because coins paid, the loaded ad is kept for a later short balance.
        assertTrue(manager.flag);

        // No ad may pay: a short balance is not charged and the action does not run.
        manager.showRewardedAd(activity, action(4, "Rewarded", false));
        // A balance of 1 is still short of 4, so both the balance and performed stay at 1 from the
        // first call.
        assertEquals(1, coins());
        assertEquals(1, performed);

        // No policy: nothing at all.
        manager.showRewardedAd(activity, new RewardAction("play_game", null) {
            @Override
            public void perform() {
                performed++;
            }
        });
        assertEquals(1, coins());
        assertEquals(1, performed);
    }

    @Test
    public void otherAdTypesAndDeclinedConsentShowNoAd() {
        setOnline(true);
        RewardedAdManager manager = managerWithLoadedAd();

        // An "Interstitial" policy does not show the loaded rewarded ad and does not run the
        // action.
        manager.showRewardedAd(activity, action(4, "Interstitial", true));
        // With consent now required but not given, the rewarded call logs ad_gdpr_decline instead
        // of showing the ad, so flag stays true.
        UserMessagingPlatform.getConsentInformation(app).consentStatus = ConsentInformation.ConsentStatus.REQUIRED;
        manager.showRewardedAd(activity, action(4, "Rewarded", true));

        assertTrue(logged("ad_gdpr_decline"));
        assertTrue(manager.flag);
        assertEquals(0, performed);
        assertEquals(0, coins());
        // Neither refusal raises a dialog, unlike the offline case.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
