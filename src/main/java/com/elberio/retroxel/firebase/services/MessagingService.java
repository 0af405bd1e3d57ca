/*
 * Handles Firebase Cloud Messaging pushes by turning their data payload into notifications. c
 * reads mode, title, text and image URL from the data when messaging_agree allows. For "popup"
 * mode it posts a plain notification and opens PopupActivity with the text. For any other mode it
 * posts a notification, expanded with a downloaded picture when an image URL is given.
 * buildNotification supplies the base in every case: a tap opens IntroActivity in a fresh task,
 * with the default notification sound.
 */
package com.elberio.retroxel.firebase.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.elberio.retroxel.firebase.activities.PopupActivity;
import com.elberio.retroxel.intro.IntroActivity;

import app.action.LoadStateAction;
import app.analytics.Analytics;
import app.callback.PushMessage;

import collection.HashArrayMap;
import collection.IndexedMap;

import notification.AudioAttributesHelper;
import notification.NotificationBuilder;
import notification.PictureStyle;

import java.io.InputStream;
import java.net.URL;

public class MessagingService extends FirebaseMessagingService {

    /**
     * Static, so the counter spans every message handled in the process; each notify takes the
     * current value and then adds one, so notifications do not replace each other. It starts again
     * at 0 in a new process.
     */
    public static int notificationId;
    public Bitmap largeIcon;

    @Override
    public final void c(PushMessage remoteMessage) {
        Log.d("FirebaseMessaging", "[MessagingService] From: " + remoteMessage.bundle.getString("from"));

        // Messages without a data payload are ignored entirely.
        if (!((IndexedMap) remoteMessage.getData()).isEmpty()) {
            HashArrayMap data = (HashArrayMap) remoteMessage.getData();
            String mode = (String) data.get("FCM_DATA_MODE");
            String title = (String) data.get("FCM_DATA_TITLE");
            String text = (String) data.get("FCM_DATA_TEXT");
            String imageUrl = (String) data.get("FCM_DATA_IMAGE_URL");
            Log.d("FirebaseMessaging", "[MessagingService] PUSH_CHECK : " + LoadStateAction.preferences.getBoolean("messaging_agree", false));
            // An absent messaging_agree counts as agreement here, so notifications show until it
            // is stored as false. LoadStateAction.preferences is set in RetroxelApp.onCreate,
            // which Android runs before creating any service.
            if (LoadStateAction.preferences.getBoolean("messaging_agree", true)) {
                Log.d("FirebaseMessaging", "[MessagingService] mode: " + mode);
                // Comparing from the literal keeps a missing mode from throwing and sends it to
                // the detailed branch.
                if ("popup".equals(mode)) {
                    Log.d("FirebaseMessaging", "[MessagingService] displayPopupNotification" + title);
                    NotificationBuilder notificationBuilder = buildNotification(title, text);
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.notify((notificationId++), notificationBuilder.build());

                    Intent intent = new Intent(this, PopupActivity.class);
                    // A service has no task of its own, so NEW_TASK is needed to start an
                    // activity; CLEAR_TASK clears the task the popup lands in before it starts.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // The text may be null when the payload lacks it; PopupActivity then shows
                    // empty text.
                    intent.putExtra("text", text);
                    startActivity(intent);
                } else {
                    Log.d("FirebaseMessaging", "[MessagingService] displayDetailedNotification" + title);
                    NotificationBuilder notificationBuilder;
                    // True for a null or empty URL, which gives a plain notification.
                    if (TextUtils.isEmpty(imageUrl)) {
                        notificationBuilder = this.buildNotification(title, text);
                    } else {
                        // Downloads the image synchronously on the calling thread. Any failure is
                        // logged and the notification is still posted, without an earlier message's
                        // picture.
                        largeIcon = null;
                        try {
                            // A malformed URL, a failed connection or a read error all land in the
                            // catch below; try-with-resources closes the stream either way.
                            URL url = new URL(imageUrl);
                            try (InputStream inputStream = url.openConnection().getInputStream()) {
                                // Returns null without throwing when the data cannot be decoded,
                                // which leaves the picture unset.
                                largeIcon = BitmapFactory.decodeStream(inputStream);
                            }
                        } catch (Exception e) {
                            Analytics.logError("Error occurred while decoding bitmap.", null);
                        }
                        notificationBuilder = this.buildNotification(title, text);
                        // Replaces the collapsed body with a fixed string; the message text moves
                        // to the summary shown when expanded.
                        notificationBuilder.contentText = NotificationBuilder.limitText("\uc544\ub798\ub85c \ub2f9\uaca8 \uc8fc\uc138\uc694\u25bc");
                        PictureStyle bigPictureStyle = new PictureStyle();
                        IconCompat iconCompat = null;
                        // With no bitmap the style gets a null picture.
                        if (largeIcon != null) {
                            iconCompat = new IconCompat(1); // IconCompat.TYPE_BITMAP
                            iconCompat.b = largeIcon;
                        }
                        // 대용량 이미지 비트맵 등록
                        bigPictureStyle.picture = iconCompat;
                        // 확장된 영역에 표시될 제목
                        bigPictureStyle.bigContentTitle = NotificationBuilder.limitText(title);
                        // 확장된 영역에 표시될 요약 내용
                        bigPictureStyle.summaryText = NotificationBuilder.limitText(text);
                        // 요약 내용 사용
                        bigPictureStyle.summaryTextSet = true;
                        notificationBuilder.setStyle(bigPictureStyle);
                    }
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.notify((notificationId++), notificationBuilder.build());
                }
            }
        }
    }

    @Override
    public final void d(String token) {
        // The token is only logged; nothing here stores or sends it.
        Log.d("FirebaseMessaging", "Refreshed token: " + token);
    }

    public final NotificationBuilder buildNotification(String title, String bodytext) {
        Intent intent = new Intent(this, IntroActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_ONE_SHOT lets the intent be sent once, and FLAG_IMMUTABLE keeps others from filling
        // in its fields.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        NotificationBuilder notificationBuilder = new NotificationBuilder(this, "general");
        notificationBuilder.contentTitle = NotificationBuilder.limitText(title); //파라미터는 CharSequence 형식이 필요함
        notificationBuilder.contentText = NotificationBuilder.limitText(bodytext);
        notificationBuilder.setAutoCancel(true);
        //알림음 설정
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Notification notification = notificationBuilder.notification;
        notification.sound = soundUri;
        // These sound fields apply below Android O; from O on, the channel's settings decide the
        // sound.
        notification.audioStreamType = Notification.STREAM_DEFAULT;
        notification.audioAttributes = AudioAttributesHelper.build(
                AudioAttributesHelper.setUsage(
                        AudioAttributesHelper.setContentType(AudioAttributesHelper.newBuilder(),
                                AudioAttributes.CONTENT_TYPE_SONIFICATION),
                        AudioAttributes.USAGE_NOTIFICATION));
        notificationBuilder.contentIntent = pendingIntent;
        return notificationBuilder;
    }
}
