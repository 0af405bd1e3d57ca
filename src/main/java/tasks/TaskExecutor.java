package tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks off the main thread. Every kind shares one worker thread, so tasks run one at a
 * time in the order given: a second language change reloads after the first.
 */
public final class TaskExecutor {
    public static final ExecutorService worker = Executors.newSingleThreadExecutor();

    public final int kind;

    public TaskExecutor(int kind) {
        this.kind = kind;
    }

    public void execute(Runnable task) {
        worker.execute(task);
    }
}
