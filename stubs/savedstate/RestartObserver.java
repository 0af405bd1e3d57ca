// Stand-in for AndroidX's saved-state Recreator: the observer that restarts an owner's saved components.
package savedstate;

public final class RestartObserver {
    public final StateOwner owner;
    public final int kind;

    public RestartObserver(StateOwner owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
