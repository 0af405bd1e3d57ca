// Stand-in for AndroidX core's NotificationCompat.BigPictureStyle under the newer service's name.
package notification;

import androidx.core.app.NotificationCompat;

public final class PictureStyle extends NotificationCompat.BigPictureStyle {
}
