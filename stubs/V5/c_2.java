// Stand-in for the in-app review helper: c weakly holds the activity the review shows over.
package V5;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class c_2 {
    public final Object c;

    public c_2(Activity activity) {
        this.c = new WeakReference<>(activity);
    }
}
