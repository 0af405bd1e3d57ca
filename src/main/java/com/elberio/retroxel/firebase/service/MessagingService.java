/*
 * Receives Firebase Cloud Messaging data messages and turns them into system notifications, gated
 * by the "messaging_agree" preference. onMessageReceived reads mode, title, text and image URL
 * from the data map. A "popup" mode posts a plain notification and also launches PopupActivity
 * with the text. Any other mode posts a notification, and when an image URL is present it
 * downloads the picture and shows it in big-picture style. buildNotification supplies the shared
 * base builder, whose tap opens IntroActivity. The static notificationId counter gives each post
 * its own id, so a new notification does not replace an earlier one.
 */
package com.elberio.retroxel.firebase.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.elberio.retroxel.firebase.activity.PopupActivity;
import com.elberio.retroxel.intro.IntroActivity;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

import prefs.AppPreferences;

public class MessagingService extends FirebaseMessagingService {

    private static final String TAG = "FirebaseMessaging";
    public Bitmap largeIcon;
    /**
     * Shared by all instances and only ever increased: each notify call takes the current value
     * and then increments it, so ids 0, 1, 2 are used in turn.
     */
    public static int notificationId = 0;  // 노티피케이션 id 중복 방지용

    @Override
    public final void onNewToken(String token) {
        // Only logs; the token is neither stored nor sent anywhere here.
        Log.d(TAG, "Refreshed token");
    }

    /**
     * 메시지 수신
     */
    @Override
    public final void onMessageReceived(RemoteMessage message) {
        Log.d(TAG, "[MessagingService] From: " + message.getFrom());

        String type   = null; // 타입 (상세보기 or 팝업)
        String title  = null; // 제목
        String text   = null; // 메시지 내용
        String image  = null; // 이미지 URL

        // Messages with an empty data map are ignored entirely, so no notification is posted for
        // them.
        if (message.getData().size() > 0){
            Map<String,String> mData = message.getData();

            type    = mData.get("FCM_DATA_MODE");
            title   = mData.get("FCM_DATA_TITLE");
            text    = mData.get("FCM_DATA_TEXT");
            image   = mData.get("FCM_DATA_IMAGE_URL");

            // 수신 사용중일 경우에만 메시지 작업
            Log.d(TAG, "[MessagingService] PUSH_CHECK : " + AppPreferences.preferences.getBoolean("messaging_agree", false));
            // Everything below runs only when this check passes; otherwise the message is dropped
            // silently.
            if (AppPreferences.getBoolean("messaging_agree", true)) {

                Log.d(TAG, "[MessagingService] mode: " + type);

                // Putting the constant first tolerates a missing mode, which falls through to the
                // detailed branch.
                if ("popup".equals(type)) {
                    Log.d(TAG, "[MessagingService] displayPopupNotification" + title);
                    // 노티피케이션 생성 후 알림
                    NotificationCompat.Builder builder = buildNotification(title, text);
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.notify(notificationId++, builder.build());
                    // 팝업 호출
                    Intent intent = new Intent(this, PopupActivity.class);
                    // NEW_TASK is needed to start an activity from a service context, and
                    // CLEAR_TASK clears any existing task for the activity before it starts.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("text", text);
                    startActivity(intent);
                } else {
                    Log.d(TAG, "[MessagingService] displayDetailedNotification" + title);
                    // 빌드한 builder를 NotificationManager에 전달
                    NotificationCompat.Builder builder = null;
                    // isEmpty treats both null and "" as no image, which gives a plain text
                    // notification.
                    if (TextUtils.isEmpty(image)) {
                        builder = buildNotification(title, text);
                    } else {
                        // 이미지 로드
                        // Cleared first, so a failed download shows no earlier message's picture.
                        largeIcon = null;
                        try {
                            URL url = new URL(image);
                            URLConnection conn = url.openConnection();
                            // try-with-resources closes the stream even if decoding throws;
                            // decodeStream returns null when the data is not a decodable image.
                            try (InputStream is = conn.getInputStream()) {
                                largeIcon = BitmapFactory.decodeStream(is);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        builder = buildNotification(title, text);
                        // 큰 이미지를 추가한 builder
                        builder.setContentText("아래로 당겨 주세요▼");
                        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
                        style.bigPicture(largeIcon);
                        style.setBigContentTitle(title);
                        style.setSummaryText(text);
                        builder.setStyle(style);
                    }

                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.notify(notificationId++, builder.build());
                }
            }
        }
    }

    /**
     * 메시지 추출 후 푸시 builder 생성
     */
    public final NotificationCompat.Builder buildNotification(String title, String text) {
        Intent intent = new Intent(this, IntroActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // With FLAG_ONE_SHOT, this PendingIntent can be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        // Posts to the "general" channel; setAutoCancel removes the notification once the user
        // taps it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "general")
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent);

        return builder;
    }

}
