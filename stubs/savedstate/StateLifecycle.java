// Stand-in for AndroidX's LifecycleRegistry as a saved-state owner has it: state c, observers added by a.
package savedstate;

import androidx.lifecycle.l_2;

import java.util.ArrayList;

public final class StateLifecycle {
    public l_2 c = l_2.INITIALIZED;
    public final ArrayList<Object> observers = new ArrayList<>();

    public void a(Object observer) {
        observers.add(observer);
    }
}
