/*
 * Holds inputs for sizing memory caches: a scale factor, the activity manager, and screen info
 * taken from the display metrics. The scale starts at 4 below API 26 and at 1 from API 26, and
 * drops to 0 on low-RAM devices at API 26 or later.
 */
package app.memory;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import screen.ScreenInfo;

public final class MemorySizeCalculator {
    public static final int defaultScale;
    public final ActivityManager activityManager;
    public final Context context;
    public float scale;
    public final ScreenInfo bitmapPool;

    static {
        if ((Build.VERSION.SDK_INT < 26)) {
            defaultScale = 4;
        } else {
            defaultScale = 1;
        }
    }

    public MemorySizeCalculator(Context context) {
        super();
        this.scale = ((float) MemorySizeCalculator.defaultScale);
        this.context = context;
        this.activityManager = (ActivityManager) context.getSystemService("activity");
        this.bitmapPool = new ScreenInfo(context.getResources().getDisplayMetrics(), 26);
        if (Build.VERSION.SDK_INT >= 26) {
            if (this.activityManager.isLowRamDevice()) {
                this.scale = 0f;
            }
        }
    }
}
