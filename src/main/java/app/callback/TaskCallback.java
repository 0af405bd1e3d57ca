package app.callback;

import app.task.TaskExecutor;

/** Hears, on the main thread, how a TaskExecutor's job ended. */
public interface TaskCallback {
    void onComplete(TaskExecutor taskExecutor);
}
