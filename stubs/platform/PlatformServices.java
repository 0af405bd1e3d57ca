// Stand-in for a library's services built on a context.
package platform;

import android.content.Context;

public final class PlatformServices {
    public final Context context;

    public PlatformServices(Context context) {
        this.context = context;
    }
}
