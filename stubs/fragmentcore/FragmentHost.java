// Stand-in for AndroidX fragment's FragmentHostCallback: what a fragment's host activity gives it.
package fragmentcore;

import android.os.Handler;
import android.os.Looper;

import fragment.HostActivity;

public class FragmentHost {
    public final HostActivity activity;
    /** Runs the manager's queued transactions on the main thread. */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public FragmentHost(HostActivity activity) {
        this.activity = activity;
    }
}
