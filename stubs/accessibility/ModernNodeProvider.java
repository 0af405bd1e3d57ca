// Stand-in for AccessibilityNodeProviderCompat's framework provider from API 26.
package accessibility;

public class ModernNodeProvider extends LegacyNodeProvider {
    public ModernNodeProvider(Object compat) {
        super(compat);
    }
}
