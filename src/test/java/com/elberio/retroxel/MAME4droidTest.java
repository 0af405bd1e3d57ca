/*
 * Robolectric tests of how the MAME4droid activity launches a game. Each test starts as a
 * returning user through MainScreen and calls Emulator.emulate(null, null). It then builds the
 * activity and checks Emulator's static fields, the coin balance and the stored prefs. With no ROM
 * folder stored, the launch shows a folder picker and leaves the emulator unset. With one stored,
 * the play is charged through CoinManager, and a loaded rewarded ad covers the cost when coins run
 * short.
 */
package com.elberio.retroxel;

import static com.elberio.retroxel.gamelist.MainScreen.startAsReturningUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;

import ads.reward.RewardedAdManager;
import app.reward.CoinManager;

import com.elberio.retroxel.mame.Emulator;
import com.elberio.retroxel.mame.helpers.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MAME4droidTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Clears the app singletons and AppPrefs and reruns the app's start, so coin and settings
        // state from earlier tests does not leak in; the returned prefs are where the play time is
        // checked.
        prefs = startAsReturningUser();
        Emulator.emulate(null, null);
    }

    /**
     * Drives the activity through create, start and resume, so the launch work done in those
     * callbacks has run by the time this returns.
     */
    private static MAME4droid open() {
        return Robolectric.buildActivity(MAME4droid.class).setup().get();
    }

    @Test
    public void aFirstOpenShowsTheRomFolderPicker() {
        open();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(picker.isShowing());
        // The picker's title names the external storage root, since no ROM folder has been stored
        // yet.
        assertEquals("Selected: " + Environment.getExternalStorageDirectory().getPath(), shadowOf(picker).getTitle());
        assertNull(Emulator.installationDir);
    }

    @Test
    public void aLaterOpenChargesThePlayAndRunsTheGame() {
        // Storing a ROM folder first is what makes this a later open, so no picker appears.
        new PrefsHelper(RuntimeEnvironment.getApplication()).setROMsDIR("/roms");
        CoinManager.initialize(10);
        // Taken before the launch, so the stored play time can be checked to be no earlier than
        // it.
        long before = System.currentTimeMillis();
        MAME4droid mm = open();

        // The default settings charge 4 coins a play.
        assertEquals(6, CoinManager.getInstance().currentCoin);
        assertEquals("/roms", Emulator.romsDir);
        assertEquals(mm.getMainHelper().getInstallationDIR(), Emulator.installationDir);
        assertTrue(prefs.getLong("last_play_time", 0) >= before);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void shortOfCoinsTheLoadedAdPaysForThePlay() {
        new PrefsHelper(RuntimeEnvironment.getApplication()).setROMsDIR("/roms");
        CoinManager.initialize(1);
        // Getting the manager and idling the main looper lets the rewarded ad load before the
        // activity opens, so it is ready when the balance of 1 falls short of the 4-coin charge.
        RewardedAdManager.getInstance(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        open();

        // The reward, 20, then the charge, 4.
        assertEquals(17, CoinManager.getInstance().currentCoin);
        assertEquals("/roms", Emulator.romsDir);
    }
}
