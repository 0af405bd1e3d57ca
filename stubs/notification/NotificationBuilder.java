// Stand-in for AndroidX core's NotificationCompat.Builder under the name the newer messaging service uses.
package notification;

import android.content.Context;

import androidx.core.app.NotificationCompat;

public final class NotificationBuilder extends NotificationCompat.Builder {
    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }
}
