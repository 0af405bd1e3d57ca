// Stand-in for the image library's screen dimensions helper.
package screen;

import android.util.DisplayMetrics;

public final class ScreenInfo {
    public final DisplayMetrics metrics;
    public final int kind;

    public ScreenInfo(DisplayMetrics metrics, int kind) {
        this.metrics = metrics;
        this.kind = kind;
    }
}
