// Stand-in for AndroidX core's NotificationCompat, built on android.app.Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.net.Uri;

import androidx.core.graphics.drawable.IconCompat;

public class NotificationCompat {
    public static final int PRIORITY_DEFAULT = 0;

    public static class Builder {
        /** NotificationCompat cuts every text to this length. */
        private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

        public final Context context;
        public final String channelId;
        public CharSequence contentTitle;
        public CharSequence contentText;
        public PendingIntent contentIntent;
        public int priority = PRIORITY_DEFAULT;
        public Style style;
        /** Holds what the framework keeps as plain fields: icon, flags, sound and its attributes. */
        public final Notification notification = new Notification();

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
        }

        public static CharSequence limitText(CharSequence text) {
            if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
                return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
            }
            return text;
        }

        public Builder setContentTitle(CharSequence title) {
            contentTitle = limitText(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            contentText = limitText(text);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            contentIntent = intent;
            return this;
        }

        public Builder setSmallIcon(int icon) {
            notification.icon = icon;
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            if (autoCancel) {
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
            } else {
                notification.flags &= ~Notification.FLAG_AUTO_CANCEL;
            }
            return this;
        }

        public Builder setSound(Uri sound) {
            notification.sound = sound;
            notification.audioStreamType = Notification.STREAM_DEFAULT;
            notification.audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setStyle(Style style) {
            this.style = style;
            return this;
        }

        public Notification build() {
            // The two-argument Notification.Builder constructor used here exists only from API 26,
            // while NotificationCompat itself uses the older constructor on earlier releases, so
            // this stub cannot build a notification below API 26.
            Notification.Builder builder = new Notification.Builder(context, channelId)
                    .setContentTitle(contentTitle)
                    .setContentText(contentText)
                    .setContentIntent(contentIntent)
                    .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                    .setPriority(priority);
            if (notification.icon != 0) {
                builder.setSmallIcon(notification.icon);
            }
            if (style != null) {
                style.apply(builder);
            }
            Notification built = builder.build();
            built.sound = notification.sound;
            built.audioStreamType = notification.audioStreamType;
            built.audioAttributes = notification.audioAttributes;
            return built;
        }
    }

    public abstract static class Style {
        abstract void apply(Notification.Builder builder);
    }

    public static class BigPictureStyle extends Style {
        public IconCompat picture;
        public CharSequence bigContentTitle;
        public CharSequence summaryText;
        public boolean summaryTextSet;

        public BigPictureStyle bigPicture(Bitmap bitmap) {
            picture = bitmap == null ? null : IconCompat.createWithBitmap(bitmap);
            return this;
        }

        public BigPictureStyle setBigContentTitle(CharSequence title) {
            bigContentTitle = Builder.limitText(title);
            return this;
        }

        public BigPictureStyle setSummaryText(CharSequence text) {
            summaryText = Builder.limitText(text);
            summaryTextSet = true;
            return this;
        }

        @Override
        void apply(Notification.Builder builder) {
            Notification.BigPictureStyle style = new Notification.BigPictureStyle()
                    .setBigContentTitle(bigContentTitle);
            if (summaryTextSet) {
                style.setSummaryText(summaryText);
            }
            style.bigPicture(picture == null ? null : picture.toIcon());
            builder.setStyle(style);
        }
    }
}
