// Stand-in for Play services' PlatformVersion.
package B3;

import android.os.Build;

public final class b_2 {
    /** isAtLeastO */
    public static boolean h() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
