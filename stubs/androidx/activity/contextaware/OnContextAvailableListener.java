// Stand-in for AndroidX activity's OnContextAvailableListener.
package androidx.activity.contextaware;

import android.content.Context;

public interface OnContextAvailableListener {
    void onContextAvailable(Context context);
}
