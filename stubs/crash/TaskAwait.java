// Stand-in for Crashlytics' Utils.awaitEvenIfOnMainThread.
package crash;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TaskAwait {
    private TaskAwait() {
    }

    /** Waits at most 4 seconds, as Crashlytics does. */
    public static Object await(Task task) throws ExecutionException, InterruptedException, TimeoutException {
        return Tasks.await(task, 4, TimeUnit.SECONDS);
    }
}
