// Stand-in for AndroidX's LifecycleRegistry as a saved-state owner has it: state c, observers added by a.
package savedstate;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public final class StateLifecycle {
    public Lifecycle.State c = Lifecycle.State.INITIALIZED;
    public final ArrayList<Object> observers = new ArrayList<>();

    public void a(Object observer) {
        observers.add(observer);
    }
}
