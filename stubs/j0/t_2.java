// Stand-in for AndroidX fragment's FragmentHostCallback under its short name (an alias of fragmentcore.FragmentHost).
package j0;

import android.content.Context;

import fragment.HostActivity;
import fragmentcore.FragmentHost;

public final class t_2 extends FragmentHost {
    /** The host's context: the activity itself. */
    public final Context c;

    public t_2(HostActivity activity) {
        super(activity);
        c = activity;
    }
}
