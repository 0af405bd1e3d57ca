// Stand-in for the ads SDK class that R8 gave the app's outlined NotificationChannel calls (API 26+).
package com.google.android.gms.internal.ads;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class DH {
    /** A channel that sounds and shows as a heads-up notification. */
    public static NotificationChannel d(String id, CharSequence name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void n(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void A(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void C(NotificationChannel channel) {
        channel.setShowBadge(true);
    }
}
