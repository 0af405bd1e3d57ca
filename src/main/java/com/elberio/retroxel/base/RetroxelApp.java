/*
 * Sets up process-wide state when the app starts, before any activity or service is created.
 * onCreate first builds the dependency component through initDependencies. It then creates the
 * shared AppInitializer and the static SharedPreferences holder on LoadStateAction; the language
 * step right after needs that holder, and activities read both later. Next it stores a default
 * language on first launch, creates the notification channel on Android O and above, and enqueues
 * the first game reminder. onTerminate closes the LanguageManager database if it is open.
 */
package com.elberio.retroxel.base;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.internal.ads.DH;
import com.google.android.gms.internal.ads.ss;
import com.elberio.retroxel.R;
import com.elberio.retroxel.core.notifications.GameReminderWorker;

import java.util.Arrays;
import java.util.Locale;

import app.action.LoadStateAction;
import app.reward.AppInitializer;
import core.HiltAppComponent;
import generated.GeneratedComponentManager;
import managers.ComponentSupplier;
import storage.LanguageManager;

public class RetroxelApp extends Application implements GeneratedComponentManager {
    /**
     * Guards initDependencies so the component is fetched at most once per instance.
     */
    public boolean initialized = false;
    public final ComponentSupplier component = new ComponentSupplier(new LoadStateAction(2));

    /**
     * Also makes this class's only super.onCreate() call, so onCreate has to run it first and
     * exactly once.
     */
    public final void initDependencies() {
        if (!initialized) {
            initialized = true;
            HiltAppComponent appComponent = (HiltAppComponent) component.generatedComponent();
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return component.generatedComponent();
    }

    @Override
    public final void onCreate() {
        initDependencies();
        // Locked on the class so two threads cannot both create an AppInitializer; PopupActivity
        // and MainActivity read AppInitializer.instance directly, so it has to exist before they
        // start.
        synchronized (AppInitializer.class) {
            if (AppInitializer.instance == null) {
                AppInitializer.instance = new AppInitializer(this);
            }
        }
        // preferences and editor are assigned before instance, so a non-null instance means both
        // are ready; the language check below and MainActivity.attachBaseContext both read
        // LoadStateAction.preferences.
        if (LoadStateAction.instance == null) {
            Context applicationContext = getApplicationContext();
            LoadStateAction prefsAction = new LoadStateAction(6);
            LoadStateAction.preferences = applicationContext.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
            LoadStateAction.editor = LoadStateAction.preferences.edit();
            LoadStateAction.instance = prefsAction;
        }
        LanguageManager.init(this);
        // Default Language Setup
        if (!LoadStateAction.preferences.contains("language")) {
            String deviceLanguage;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Android N 이상
                Locale locale = ss.i(getResources().getConfiguration().getLocales());
                deviceLanguage = locale.getLanguage();
            } else {
                // Android N 미만
                Locale locale = Locale.getDefault();
                deviceLanguage = locale.getLanguage();
            }
            // A device language missing from langArray falls back to "en", so the stored value is
            // one the app lists or "en"; it is written only when no language is saved yet, so a
            // later user choice is kept.
            String[] languages = getResources().getStringArray(R.array.langArray);
            if (!Arrays.asList(languages).contains(deviceLanguage)) {
                deviceLanguage = "en";
            }
            LoadStateAction.saveStringPref("language", deviceLanguage);
        }
        // Notification Channel Setup
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = getString(R.string.default_notification_channel_id);
            CharSequence channelName = getString(R.string.default_notification_channel_name);
            NotificationChannel channel = DH.d(channelId, channelName);
            DH.n(channel);
            // 진동 설정
            DH.A(channel);
            // Pattern in milliseconds: wait 0, vibrate 1000, pause 500.
            channel.setVibrationPattern(new long[]{0, 1000, 500});
            DH.C(channel);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            } else {
                Log.e("NotificationUtils", "NotificationManager is null. Cannot create notification channel.");
            }
        }
        // The game reminder's first run; each run enqueues the next one.
        WorkManager.getInstance(this).enqueue(new OneTimeWorkRequest.Builder(GameReminderWorker.class).build());
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
        LanguageManager languageManager = LanguageManager.getInstance();
        SQLiteOpenHelper db = languageManager.database;
        // Closes only a helper that LanguageManager holds and whose database reports open.
        if (db != null && db.getReadableDatabase().isOpen()) {
            db.close();
        }
    }
}
