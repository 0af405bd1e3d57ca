// Stand-in for AndroidX concurrent-futures' Completer, itself a settable future: b sets the value,
// d the failure, and listeners added with a run once it is done. c, when given, is the future that
// completes on cancellation.
package y;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class h_2 {
    public h_2 c;
    public Object value;
    public Throwable failure;
    public boolean done;
    private final List<Runnable> listeners = new ArrayList<>();

    /** addListener: runs at once when already done. */
    public void a(Runnable listener, Executor executor) {
        synchronized (this) {
            if (!done) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    /** set: only the first result counts. */
    public boolean b(Object result) {
        return finish(result, null);
    }

    /** setException */
    public boolean d(Throwable error) {
        return finish(null, error);
    }

    private boolean finish(Object result, Throwable error) {
        List<Runnable> toRun;
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            value = result;
            failure = error;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }
}
