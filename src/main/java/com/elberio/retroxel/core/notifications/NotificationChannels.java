package com.elberio.retroxel.core.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The channel the game reminders post on. */
public final class NotificationChannels {
    /**
     * Made again before each reminder: creating a channel that exists changes only its name and
     * description, so the user's settings for it stay.
     */
    public static NotificationChannel gameReminder() {
        NotificationChannel channel = new NotificationChannel("game_reminder_channel", "Game reminders",
                NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription("A nudge when you have not played for a few days");
        return channel;
    }
}
