/*
 * Builds app-wide networking from the application at startup. It wires a request queue to a disk
 * cache, a network client and a delivery object on the main thread, publishes the queue in
 * QueueHolder and starts it, then reads the app's own package info. The object then holds mutable
 * UI state that other code reads and writes: the current activity by weak reference, a search
 * keyword, and genre page and tab indexes.
 */
package app.reward;

import queue.RequestQueue;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.analytics.Analytics;
import app.analytics.BasicNetwork;
import app.analytics.DiskCache;
import app.analytics.TaggedDelegate;

import cache.CacheConfig;

import com.google.android.gms.internal.ads.I3_2;
import com.elberio.retroxel.base.RetroxelApp;

import dispatch.Dispatcher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import network.QueueHolder;

public final class AppInitializer {
    public static AppInitializer instance;
    public final Context context;
    public int counter;
    public boolean initialized;
    public String searchKeyword;

    /**
     * Weak so that keeping it here does not stop a finished Activity from being collected;
     * getActivity then returns null.
     */
    public WeakReference activityRef;

    public int state = 1;
    /** The genre page shown (its tag is FragmentTags.tagFor(idx)) and its list tab (game_id). */
    public int idx;
    public int game_id;
    /** The genre tab selected last. */
    public int currentTab;

    public AppInitializer(RetroxelApp application) {
        this.context = application.getApplicationContext();
        // Fails fast so that no queue is built without a context.
        if (context == null) {
            throw new NullPointerException("context must not be null.");
        }

        CacheConfig config = new CacheConfig();
        DiskCache diskBasedCache = new DiskCache(config);
        BasicNetwork basicNetwork = new BasicNetwork(context.getApplicationContext());
        I3_2 mDefaultH5HttpClient = new I3_2(basicNetwork);
// Instantiate the RequestQueue with the cache and network.
        Handler handler = new Handler(Looper.getMainLooper());
        // Delivery is tied to a Handler on the main Looper, so anything posted through that
        // Handler runs on the main thread.
        TaggedDelegate delegate = new TaggedDelegate(handler);
        RequestQueue requestQueue = new RequestQueue();
        // The queue gets its collections, network, cache and delivery one field at a time, all
        // before start() is called.
        requestQueue.sequenceGenerator = new AtomicInteger();
        requestQueue.currentRequests = new HashSet<>();
        requestQueue.cacheQueue = new PriorityBlockingQueue<>();
        requestQueue.networkQueue = new PriorityBlockingQueue<>();
        requestQueue.finishedListeners = new ArrayList<>();
        requestQueue.eventListeners = new ArrayList<>();
        requestQueue.network = mDefaultH5HttpClient;
        requestQueue.cache = diskBasedCache;
        requestQueue.dispatchers = new Dispatcher[4];
        requestQueue.delivery = delegate;
// Start the queue
        requestQueue.start();

        // A static field, so other code reaches this queue through QueueHolder.
        QueueHolder.requestQueue = requestQueue;
        requestQueue.start();

        try {
            // Flag 0 asks for no extra package details; the PackageInfo is passed on only on API
            // 28 and later.
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= 28) {
                com.bytedance.adsdk.ugeno.Anq.JMV.a_2.l(pi);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing entry for the app's own package is logged to Analytics rather than thrown,
            // so construction still completes.
            String message = e.getMessage();
            Analytics.logError(message, e);
        }
    }

    public final Activity getActivity() {
        return (activityRef != null) ? (Activity) activityRef.get() : null;
    }

    /**
     * A null keyword and an empty one both count as no search.
     */
    public final boolean hasSearchKeyword() {
        return (searchKeyword != null) && ! searchKeyword.isEmpty();
    }
}
