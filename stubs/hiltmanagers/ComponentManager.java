// Stand-in for Hilt's FragmentComponentManager under the name hiltmanagers.ComponentManager (an alias of hilt.ComponentManager).
package hiltmanagers;

import android.content.Context;

public final class ComponentManager extends hilt.ComponentManager {
    public ComponentManager(Object fragment) {
        super(fragment);
    }

    /** findActivity */
    public static Context unwrap(Context context) {
        return findActivity(context);
    }
}
