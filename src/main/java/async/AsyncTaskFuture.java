/*
 * Runs a TaskCallable as a FutureTask for its owning AsyncTask and hands the outcome back to that
 * owner. FutureTask calls done once after normal completion, failure or cancellation, so get here
 * returns without blocking.
 */
package async;

import android.util.Log;

import callbacks.TaskCallable;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public final class AsyncTaskFuture extends FutureTask {
    public final AsyncTask owner;
    
    public AsyncTaskFuture(AsyncTask owner, TaskCallable callable) {
        super(callable);
        this.owner = owner;
    }

    @Override
    public final void done() {
        AsyncTask owner = this.owner;
        try {
            Object result = this.get();
            // Posting happens only while the owner's taskInvoked flag is false; cancellation posts
            // null under the same check, and a failure is rethrown with its cause.
            if (!owner.taskInvoked.get()) {
                owner.postResult(result);
            }
        } catch (InterruptedException e) {
            Log.w("AsyncTask", e);
        } catch (ExecutionException e) {
            throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
        } catch (CancellationException e) {
            if (!owner.taskInvoked.get()) {
                owner.postResult(null);
            }
        } catch (Throwable t) {
            throw new RuntimeException("An error occurred while executing doInBackground()", t);
        }
    }
}
