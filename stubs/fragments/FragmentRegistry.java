// Stand-in for AndroidX fragment's FragmentManager under the name fragments.FragmentRegistry (an alias of fragment.FragmentManager).
package fragments;

import fragment.Fragment;
import fragment.FragmentManager;
import fragmentcore.FragmentHost;

public final class FragmentRegistry extends FragmentManager {
    public FragmentRegistry(FragmentHost host, Fragment parent) {
        super(host, parent);
    }

    /** Every fragment of this app is a FragmentBase. */
    @Override
    public FragmentBase findByTag(String tag) {
        return (FragmentBase) super.findByTag(tag);
    }
}
