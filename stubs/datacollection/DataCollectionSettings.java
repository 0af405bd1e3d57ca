// Stand-in for Crashlytics' DataCollectionArbiter: whether crash reports are collected, kept in
// its shared preferences, and the task that resolves while collection is on.
package datacollection;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class DataCollectionSettings {
    public static final String KEY = "firebase_crashlytics_collection_enabled";

    public final SharedPreferences preferences;
    /** null until set: Firebase's default, on, applies. */
    public Boolean collectionEnabled;
    public boolean configuredInManifest;
    public final Object taskLock = new Object();
    public TaskCompletionSource<Void> dataCollectionTask = new TaskCompletionSource<>();
    public boolean taskResolved;

    public DataCollectionSettings(Context context) {
        preferences = context.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE);
        collectionEnabled = preferences.contains(KEY) ? preferences.getBoolean(KEY, true) : null;
        synchronized (taskLock) {
            if (isCollectionEnabled()) {
                dataCollectionTask.trySetResult(null);
                taskResolved = true;
            }
        }
    }

    public synchronized boolean isCollectionEnabled() {
        return collectionEnabled == null || collectionEnabled;
    }
}
