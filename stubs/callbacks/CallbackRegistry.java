// Stand-in for AndroidX viewpager2's FragmentEventDispatcher: the adapter's fragment transaction
// callbacks (none are registered in this app) and the post-event hooks they hand back.
package callbacks;

import java.util.List;

public final class CallbackRegistry {
    public final int kind;
    public final boolean enabled;
    /** The registered callbacks; the adapter sets a copy-on-write list. */
    public Object callbacks;

    public CallbackRegistry(int kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
    }

    /** dispatchPostEvents: runs each hook the pre-event dispatch collected. */
    public static void release(List hooks) {
        for (Object hook : hooks) {
            ((Runnable) hook).run();
        }
    }
}
