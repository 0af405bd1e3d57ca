// Stand-in for AndroidX's FragmentActivity under its short name (an alias of fragment.HostActivity).
package j0;

import fragment.HostActivity;
import fragments.FragmentRegistry;

public class u_2 extends HostActivity {
    /** getSupportFragmentManager() */
    public FragmentRegistry q() {
        return getSupportFragmentManager();
    }
}
