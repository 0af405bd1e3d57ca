// Stand-in for AndroidX's SavedStateRegistryOwner: l() is its lifecycle.
package savedstate;

public interface StateOwner {
    StateLifecycle l();
}
