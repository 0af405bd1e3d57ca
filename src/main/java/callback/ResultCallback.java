package callback;

import executor.TaskExecutor;

/** Told on the main thread that an executor.TaskExecutor job ended; its success field says how. */
public interface ResultCallback {
    void onResult(TaskExecutor taskExecutor);
}
