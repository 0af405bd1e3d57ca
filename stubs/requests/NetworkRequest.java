// Stand-in for Volley's Request: what response delivery reads and calls.
package requests;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class NetworkRequest {
    /** Guards delivered, as Volley's mLock does. */
    public final Object lock = new Object();
    public boolean delivered;
    public volatile boolean canceled;
    public boolean finished;
    /** Volley's event log: markers added from the network and delivery threads. */
    public final List<String> markers = Collections.synchronizedList(new ArrayList<>());

    public void mark(String tag) {
        markers.add(tag);
    }

    public void finish(String tag) {
        mark(tag);
        finished = true;
    }

    public abstract void deliverResponse(Object result);

    public abstract void deliverError(Exception error);
}
