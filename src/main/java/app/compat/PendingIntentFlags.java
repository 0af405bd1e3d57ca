/*
 * Works out once, when the class loads, which mutable flag to pass to PendingIntent. The real flag
 * is used from API 31, or on API 30 preview builds that report a qualifying codename. Any older
 * device gets 0.
 */
package app.compat;

import android.app.PendingIntent;
import android.os.Build;

public abstract class PendingIntentFlags {
    public static final int FLAG_MUTABLE;

    static {
        int sdk = Build.VERSION.SDK_INT;
        int flag = PendingIntent.FLAG_MUTABLE;
        if (sdk < Build.VERSION_CODES.S) {
            if (sdk >= Build.VERSION_CODES.R) {
                // API 30 builds with a single-letter codename from S to Z count as 31
                String codename = Build.VERSION.CODENAME;
                if (codename.length() != 1 || codename.charAt(0) < 'S' || codename.charAt(0) > 'Z') {
                    flag = 0;
                }
            } else {
                flag = 0;
            }
        }
        FLAG_MUTABLE = flag;
    }
}
