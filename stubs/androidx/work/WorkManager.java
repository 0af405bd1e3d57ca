// Stand-in for AndroidX WorkManager: enqueued one-time work runs after its delay on the main looper,
// in memory only, so Robolectric's clock drives it.
package androidx.work;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class WorkManager {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private WorkManager(Context context) {
        this.context = context;
    }

    /** The pending work lives in the main looper's queue, so each instance serves as the one. */
    public static WorkManager getInstance(Context context) {
        return new WorkManager(context.getApplicationContext());
    }

    public void enqueue(OneTimeWorkRequest request) {
        handler.postDelayed(() -> run(request), request.initialDelayMillis);
    }

    private void run(OneTimeWorkRequest request) {
        Worker worker;
        try {
            worker = request.workerClass.getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, new WorkerParameters());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + request.workerClass.getName(), e);
        }
        worker.doWork();
    }
}
