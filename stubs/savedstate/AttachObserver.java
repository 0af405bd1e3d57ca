// Stand-in for the observer AndroidX's SavedStateRegistry adds to its owner's lifecycle on attach.
package savedstate;

public final class AttachObserver {
    public final StateRegistry registry;

    public AttachObserver(StateRegistry registry) {
        this.registry = registry;
    }
}
