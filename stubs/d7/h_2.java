// Stand-in for Hilt's FragmentComponentManager under its short name (an alias of hilt.ComponentManager).
package d7;

import android.content.Context;

import hilt.ComponentManager;

public final class h_2 extends ComponentManager {
    public h_2(Object fragment) {
        super(fragment);
    }

    /** generatedComponent */
    public Object b() {
        return generatedComponent();
    }

    /** findActivity */
    public static Context c(Context context) {
        return findActivity(context);
    }
}
