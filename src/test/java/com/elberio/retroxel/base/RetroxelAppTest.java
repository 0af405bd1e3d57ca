/*
 * Robolectric tests of RetroxelApp's start and terminate. startAsNewUser resets the singletons and
 * AppPrefs, which persist across tests. Each test then calls onCreate directly on the Robolectric
 * application and checks what it sets up: the initializer, the request queue, the stored language,
 * the notification channel and the game database. The @Config qualifiers pick the device locale,
 * which decides the starting language.
 */
package com.elberio.retroxel.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import app.action.LoadStateAction;
import app.reward.AppInitializer;

import com.elberio.retroxel.R;

import core.HiltAppComponent;

import network.QueueHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import storage.LanguageManager;

@RunWith(RobolectricTestRunner.class)
public class RetroxelAppTest {
    private RetroxelApp app;

    /**
     * The singletons outlive a test's application, so earlier tests may have set them: a start as
     * a new user has them cleared and "AppPrefs" empty, as on a fresh install.
     */
    private SharedPreferences startAsNewUser() {
        // The cast requires the test application to be a RetroxelApp.
        app = (RetroxelApp) RuntimeEnvironment.getApplication();
        // Stops the previous test's queue before onCreate builds a new one, so its dispatcher
        // threads do not run on into this test.
        if (QueueHolder.requestQueue != null) {
            QueueHolder.requestQueue.stop();
        }
        // Nulling the instances makes onCreate build them afresh, which the identity checks below
        // depend on.
        AppInitializer.instance = null;
        LoadStateAction.instance = null;
        SharedPreferences prefs = app.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        // commit rather than apply, so the clear is finished before onCreate reads the prefs.
        prefs.edit().clear().commit();
        return prefs;
    }

    @Test
    @Config(qualifiers = "ko")
    public void startSetsUpTheAppForAKoreanDevice() {
        SharedPreferences prefs = startAsNewUser();
        app.onCreate();

        assertSame(app, AppInitializer.instance.context);
        assertTrue(QueueHolder.requestQueue.cacheDispatcher.isAlive());
        // The queue runs four network dispatchers besides the cache dispatcher checked above.
        assertEquals(4, QueueHolder.requestQueue.dispatchers.length);
        assertSame(prefs, LoadStateAction.preferences);
        // With the "ko" qualifier and no stored language, the start stores the device's language.
        assertEquals("ko", prefs.getString("language", null));
        assertTrue(app.generatedComponent() instanceof HiltAppComponent);

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        NotificationChannel channel = manager.getNotificationChannel(app.getString(R.string.default_notification_channel_id));
        assertTrue(channel.shouldVibrate());
        // Read as a 0 ms delay, then 1000 ms of vibration, then 500 ms off.
        assertArrayEquals(new long[]{0, 1000, 500}, channel.getVibrationPattern());

        // The game database opened at start is closed on terminate.
        SQLiteDatabase db = LanguageManager.getInstance().database.getReadableDatabase();
        app.onTerminate();
        assertFalse(db.isOpen());
    }

    @Test
    @Config(qualifiers = "fr")
    public void aLanguageTheGamesLackStartsAsEnglishAndAStoredOneIsKept() {
        SharedPreferences prefs = startAsNewUser();
        app.onCreate();
        // Under the "fr" qualifier the start stores "en", as the test's name says French is not
        // among the game languages.
        assertEquals("en", prefs.getString("language", null));

        // A second onCreate with "ja" already stored must keep it rather than derive a language
        // from the locale again.
        prefs.edit().putString("language", "ja").commit();
        AppInitializer first = AppInitializer.instance;
        app.onCreate();
        assertEquals("ja", prefs.getString("language", null));
        // The initializer is built once.
        assertSame(first, AppInitializer.instance);
    }
}
