// Stand-in for AndroidX lifecycle's Lifecycle together with its LifecycleRegistry.
package androidx.lifecycle;

import java.util.ArrayList;

public class Lifecycle {
    public enum State { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

    public enum Event {
        ON_CREATE(State.CREATED), ON_START(State.STARTED), ON_RESUME(State.RESUMED),
        ON_PAUSE(State.STARTED), ON_STOP(State.CREATED), ON_DESTROY(State.DESTROYED);

        public final State target;

        Event(State target) {
            this.target = target;
        }
    }

    public final LifecycleOwner owner;
    public State state = State.INITIALIZED;
    public final ArrayList<LifecycleEventObserver> observers = new ArrayList<>();

    public Lifecycle(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** A new observer is first walked up to the current state, one event a step. */
    public void addObserver(LifecycleEventObserver observer) {
        observers.add(observer);
        State reached = State.INITIALIZED;
        while (reached.compareTo(state) < 0 && observers.contains(observer)) {
            Event event = up(reached);
            observer.onStateChanged(owner, event);
            reached = event.target;
        }
    }

    public void removeObserver(LifecycleEventObserver observer) {
        observers.remove(observer);
    }

    /** Moves to the event's state, sending every event on the way to every observer. */
    public void handleLifecycleEvent(Event target) {
        if (state == State.INITIALIZED && target == Event.ON_DESTROY) {
            state = State.DESTROYED;
        }
        while (state != target.target && state != State.DESTROYED) {
            Event event = state.compareTo(target.target) < 0 ? up(state) : down(state);
            state = event.target;
            // Observers hear each event in the order they were added, in both directions, whereas
            // LifecycleRegistry tells them in reverse order while the state goes down.
            for (LifecycleEventObserver observer : new ArrayList<>(observers)) {
                observer.onStateChanged(owner, event);
            }
        }
    }

    static Event up(State from) {
        return from == State.INITIALIZED ? Event.ON_CREATE : from == State.CREATED ? Event.ON_START : Event.ON_RESUME;
    }

    static Event down(State from) {
        return from == State.RESUMED ? Event.ON_PAUSE : from == State.STARTED ? Event.ON_STOP : Event.ON_DESTROY;
    }
}
