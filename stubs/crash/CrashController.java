// Stand-in for Crashlytics' CrashlyticsController: its background worker.
package crash;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CrashController {
    public final Worker worker = new Worker();

    /** Stand-in for CrashlyticsBackgroundWorker: one thread, tasks in order. */
    public static final class Worker {
        public final ExecutorService executor = Executors.newSingleThreadExecutor();

        public Task submit(Callable callable) {
            return Tasks.call(executor, callable);
        }
    }
}
