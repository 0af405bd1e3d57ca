// Stand-in for Volley's RequestQueue: a cache queue and a network queue, each drained by dispatchers.
package queue;

import app.analytics.DiskCache;

import com.google.android.gms.internal.ads.I3_2;

import dispatch.Dispatcher;

import java.util.List;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class RequestQueue {
    public AtomicInteger sequenceGenerator;
    public Set<Object> currentRequests;
    public PriorityBlockingQueue<Object> cacheQueue;
    public PriorityBlockingQueue<Object> networkQueue;
    public List<Object> finishedListeners;
    public List<Object> eventListeners;
    public I3_2 network;
    public DiskCache cache;
    /** The network dispatchers; their count is the array's length. */
    public Dispatcher[] dispatchers;
    public Dispatcher cacheDispatcher;
    /** Hands responses back on the main thread (the app's TaggedDelegate). */
    public Object delivery;

    /** Stops any running dispatchers first, so starting twice leaves one set running. */
    public void start() {
        stop();
        cacheDispatcher = new Dispatcher(cacheQueue, this);
        cacheDispatcher.start();
        for (int i = 0; i < dispatchers.length; i++) {
            dispatchers[i] = new Dispatcher(networkQueue, this);
            dispatchers[i].start();
        }
    }

    public void stop() {
        if (cacheDispatcher != null) {
            cacheDispatcher.quit();
        }
        for (Dispatcher dispatcher : dispatchers) {
            if (dispatcher != null) {
                dispatcher.quit();
            }
        }
    }
}
