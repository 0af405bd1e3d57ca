/*
 * Lazily created process-wide executor that owns one DefaultTaskExecutor and posts runnables to
 * the main thread through that executor's handler, creating the handler on first use.
 */
package executor;

import android.os.Looper;

import base.BaseTaskExecutor;

public final class ArchTaskExecutor extends BaseTaskExecutor {
    public static volatile ArchTaskExecutor instance;
    public final DefaultTaskExecutor defaultTaskExecutor = new DefaultTaskExecutor();

    public static final MainThreadExecutor mainThreadExecutor = new MainThreadExecutor(0);

    public static ArchTaskExecutor getInstance() {
        if (instance != null) {
            return instance;
        }
        // The volatile field makes the unlocked fast path above safe, and this second check stops
        // two threads that both saw null from creating two instances.
        synchronized (ArchTaskExecutor.class) {
            if (instance == null) {
                instance = new ArchTaskExecutor();
            }
        }
        return instance;
    }

    public final void postToMainThread(Runnable runnable) {
        DefaultTaskExecutor executor = this.defaultTaskExecutor;
        if (executor.mainHandler == null) {
            synchronized (executor.lock) {
                if (executor.mainHandler == null) {
                    executor.mainHandler = DefaultTaskExecutor.createHandler(Looper.getMainLooper());
                }
            }
        }
        executor.mainHandler.post(runnable);
    }
}
