// Stand-in for AccessibilityNodeProviderCompat's framework provider before API 26.
package accessibility;

import android.view.accessibility.AccessibilityNodeProvider;

public class LegacyNodeProvider extends AccessibilityNodeProvider {
    /** The compat provider this one answers for. */
    public final Object compat;

    public LegacyNodeProvider(Object compat) {
        this.compat = compat;
    }
}
