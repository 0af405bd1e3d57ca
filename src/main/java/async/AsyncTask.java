/*
 * Wraps a BackgroundWork so it can run as a Runnable, and carries what is needed to deliver a
 * result to the main thread: a TaskCallable wrapped in an AsyncTaskFuture, two flags and a
 * completion latch. run only calls perform on the wrapped work, while postResult packs a result
 * into an AsyncTaskResult and sends it through one main-looper handler shared by all tasks.
 */
package async;

import android.os.Handler;
import android.os.Looper;

import callbacks.TaskCallable;

import dispatch.DispatchHandler;

import executor.TaskThreadFactory;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import work.BackgroundWork;

public final class AsyncTask implements Runnable {
    public volatile int state;
    public final AtomicBoolean cancelled;
    public final AtomicBoolean taskInvoked;
    public static final ThreadPoolExecutor THREAD_POOL_EXECUTOR;
    public static volatile ThreadPoolExecutor sDefaultExecutor;
    public static DispatchHandler internalHandler;
    public final BackgroundWork callable;
    public final TaskCallable worker;
    public final AsyncTaskFuture future;
    public final CountDownLatch finished;

    static {
        TaskThreadFactory tf = new TaskThreadFactory(1);
        LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(10);
        // With five core threads busy, the next ten tasks wait in the queue, the sixteenth starts
        // a sixth thread, and once 128 threads are busy with ten queued the default policy rejects
        // new tasks with RejectedExecutionException.
        THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(5, 128, 1, TimeUnit.SECONDS, workQueue, tf);
        sDefaultExecutor = THREAD_POOL_EXECUTOR;
    }

    public AsyncTask(BackgroundWork callable) {
        this.callable = callable;
        this.state = 1;
        this.cancelled = new AtomicBoolean();
        this.taskInvoked = new AtomicBoolean();
        this.worker = new TaskCallable(this, 7);
        this.future = new AsyncTaskFuture(this, worker);
        this.finished = new CountDownLatch(1);
    }

    @Override
    public final void run() {
        callable.perform();
    }

    public final void postResult(Object result) {
        Handler handler;
        // The handler is created once under the class lock so tasks finishing together share it;
        // the message is sent after the lock is released.
        synchronized (AsyncTask.class) {
            if (internalHandler == null) {
                internalHandler = new DispatchHandler(Looper.getMainLooper(), 6, false);
            }
            handler = internalHandler;
        }
        handler.obtainMessage(1, new AsyncTaskResult(this, result)).sendToTarget();
    }
}
