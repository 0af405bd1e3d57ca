// Stand-in for a library's wrapper of the application context.
package platform;

import android.content.Context;

public final class PlatformContext {
    public final Context context;

    public PlatformContext(Context context) {
        this.context = context;
    }
}
