/*
 * Posts a game reminder notification when no play has been recorded in Prefs for over three days
 * and the local hour is 9 through 20, then always schedules one more run of itself. The reminders
 * sent so far are counted in Prefs, stop growing at 3, and set the next delay, so once started the
 * chain keeps running.
 */
package com.elberio.retroxel.core.notifications

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.Result
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.elberio.retroxel.R
import com.elberio.retroxel.gamelist.MainActivity
import java.util.Calendar
import java.util.concurrent.TimeUnit

class GameReminderWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {
        val notificationCount = Prefs.prefs.getInt("notification_count", 0)
        val lastPlayTime = Prefs.prefs.getLong("last_play_time", 0L)

        // Three days is 259,200,000 ms; if "last_play_time" was never stored, the default 0 always
        // passes this check.
        if (System.currentTimeMillis() - lastPlayTime > 3 * 24 * 60 * 60 * 1000L) {
            val calendar = Calendar.getInstance()
            val hour = calendar.get(Calendar.HOUR_OF_DAY)

            // The inclusive range covers 9:00 through 20:59 device-local time.
            if (hour in 9..20) {
                val context = applicationContext
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                // Notification channels exist only from Android O; earlier versions ignore the
                // channel id given to the builder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.createNotificationChannel(NotificationChannels.gameReminder())
                }

                val intent = Intent(context, MainActivity::class.java)
                val pendingIntent = PendingIntent.getActivity(
                    context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                val builder = NotificationCompat.Builder(context, "game_reminder_channel")
                    .apply {
                        setSmallIcon(R.drawable.ic_stat_notification)
                        setContentTitle(context.getString(R.string.notification_title_reminder))
                        setContentText(context.getString(R.string.notification_content_reminder))
                        setAutoCancel(true)
                        setContentIntent(pendingIntent)
                        setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    }

                // The fixed id 1001 makes a new reminder replace one still showing.
                notificationManager.notify(1001, builder.build())

                Prefs.editor.putLong("last_notification_time", System.currentTimeMillis())
                    .apply()
                // The count is read again here so the stored value stops at 3.
                val currentCount = Prefs.prefs.getInt("notification_count", 0)
                if (currentCount < 3) {
                    Prefs.setInt(currentCount + 1, "notification_count")
                }
            }
        }

        // The wait before the next reminder grows with the number already sent, capped at 3 days
        val delayDays = intArrayOf(1, 2, 3)
        // This uses the count read at the start, before this run's increment: the first reminder
        // sent (count 0) still gives 1 day.
        val delay = if (notificationCount < 3) delayDays[notificationCount] else 3
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, delay)
        calendar.set(Calendar.HOUR_OF_DAY, 12)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        // The target is noon, delay days ahead. A run at 15:30 with delay 1 waits 20.5 hours.
        val delayMillis = calendar.timeInMillis - System.currentTimeMillis()
        val nextReminder = OneTimeWorkRequest.Builder(GameReminderWorker::class.java)
            .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
            .build()
        WorkManager.getInstance(applicationContext).enqueue(nextReminder)
        // Success is returned whether or not a notification was posted.
        return Result.success()
    }
}
