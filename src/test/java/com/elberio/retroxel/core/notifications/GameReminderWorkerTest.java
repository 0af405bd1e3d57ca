/*
 * Robolectric tests of the game reminder's chain of runs on the main looper. setUp points
 * LoadStateAction at the AppPrefs file the tests write. startChain stores the last play time and
 * idles the looper, so the run queued by the app's start goes first. nextRunDays reads the next
 * queued task, checks it falls at local noon and returns how many days away it is. The local hour
 * is set by swapping the default time zone, which tearDown restores. The checks cover notification
 * 1001, the stored count, the last-notification time and the gap to the next run.
 */
package com.elberio.retroxel.core.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;

import app.action.LoadStateAction;
import app.config.AppSettingsManager;
import app.reward.CoinManager;

import com.elberio.retroxel.MAME4droid;
import com.elberio.retroxel.mame.helpers.PrefsHelper;

import java.time.Duration;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GameReminderWorkerTest {
    /**
     * 86,400,000 ms; the long factor makes the product a long.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * Captured when the test object is built, before any test changes it, so tearDown can put it
     * back.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private Application app;
    private SharedPreferences prefs;
    private NotificationManager notifications;
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        // Points LoadStateAction's static prefs and editor at AppPrefs, so values stored through
        // it and through prefs land in the same file.
        LoadStateAction.preferences = prefs;
        LoadStateAction.editor = prefs.edit();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /** The worker reads the wall clock, so the local hour is set by picking the time zone. */
    private static void setLocalTime(int hour, int minute) {
        // The UTC offset that makes the current UTC time of day read as hour:minute locally; e.g.
        // at 03:00 UTC, asking for 12:30 gives 12.5h − 3h = +9.5h.
        long offset = hour * 3600000L + minute * 60000L - System.currentTimeMillis() % DAY;
        // Folds the offset into [−12h, +12h): at 20:00 UTC, asking for 08:00 gives −12h, which
        // stays; at 21:00 UTC it gives −13h, which becomes +11h.
        offset = Math.floorMod(offset + DAY / 2, DAY) - DAY / 2;
        // SimpleTimeZone with no daylight rules applies this raw offset all year; the id is only a
        // label.
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "Reminder"));
    }

    /** Runs what is due: first the run that the app's start enqueued. */
    private void startChain(long lastPlay) {
        // commit, so the value is in place before the due run reads it.
        prefs.edit().putLong("last_play_time", lastPlay).commit();
        // idle runs only tasks already due, so the chain's later, delayed runs stay queued.
        looper.idle();
    }

    /** The days until the next run, which must fall on noon. */
    private long nextRunDays() {
        // The delay from now to the next queued main-looper task, which these tests take to be the
        // next reminder run.
        long delay = looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(System.currentTimeMillis() + delay);
        assertEquals(12, next.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, next.get(Calendar.MINUTE));
        // Rounded because noon is not a whole number of days from now; e.g. from 12:30, noon
        // tomorrow is 23.5h away, which rounds to 1.
        return Math.round(delay / (double) DAY);
    }

    @Test
    public void remindsAtNoonAfterFourDaysAndWaitsLongerEachTime() {
        // 12:30 falls inside the reminder's hours, and 4 days since the last play is enough for
        // the first reminder.
        setLocalTime(12, 30);
        startChain(System.currentTimeMillis() - 4 * DAY);

        Notification reminder = shadowOf(notifications).getNotification(1001);
        assertEquals("game_reminder_channel", reminder.getChannelId());
        assertEquals("Your games are waiting", reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The stored time is the moment of posting, so it must be less than a minute old.
        assertTrue(System.currentTimeMillis() - prefs.getLong("last_notification_time", 0) < 60000);
        assertEquals(1, prefs.getInt("notification_count", 0));
        // After the first reminder, the next run is noon tomorrow.
        assertEquals(1, nextRunDays());

        // Each run enqueues the next: 2 days after the second reminder, then 3, and the count stops at 3.
        int[] counts = {2, 3, 3};
        int[] days = {2, 3, 3};
        for (int i = 0; i < counts.length; i++) {
            // Advances the clock exactly to the next queued run, which fires it and queues the one
            // after.
            looper.idleFor(Duration.ofMillis(looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis()));
            assertEquals(counts[i], prefs.getInt("notification_count", 0));
            assertEquals(days[i], nextRunDays());
        }
    }

    @Test
    public void staysQuietBeforeNineAndAfterARecentPlay() {
        // 08:00 is before nine, so even a last play at time 0 gets no reminder.
        setLocalTime(8, 0);
        startChain(0);
        assertNull(shadowOf(notifications).getNotification(1001));
        // The quiet run still queues the next one, at noon of the next day: 28h from 08:00, which
        // rounds to 1.
        assertEquals(1, nextRunDays());

        // A play on the emulator screen keeps the next run, in the reminder's hours, quiet.
        setLocalTime(12, 30);
        // A stored ROM folder lets the activity launch the game and store last_play_time, as
        // MAME4droidTest checks.
        new PrefsHelper(app).setROMsDIR("/roms");
        // Cleared so initialize starts a fresh balance of 4, enough for one play under default
        // settings.
        CoinManager.instance = null;
        AppSettingsManager.instance = null;
        CoinManager.initialize(4);
        Robolectric.buildActivity(MAME4droid.class).setup();
        looper.idleFor(Duration.ofMillis(looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis()));
        assertNull(shadowOf(notifications).getNotification(1001));
        // The count stays 0 because neither run posted a reminder.
        assertEquals(0, prefs.getInt("notification_count", 0));
    }
}
