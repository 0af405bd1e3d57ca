// Stand-in for AndroidX WorkManager's Worker: doWork runs when WorkManager's stand-in runs the request.
package androidx.work;

import android.content.Context;

public abstract class Worker {
    private final Context appContext;

    public Worker(Context context, WorkerParameters workerParams) {
        this.appContext = context.getApplicationContext();
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    public abstract Result doWork();
}
