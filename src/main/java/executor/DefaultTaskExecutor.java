/*
 * Supplies a four-thread fixed pool for disk work and a main-thread handler guarded by lock, which
 * ArchTaskExecutor.postToMainThread creates on first use. createHandler returns an asynchronous
 * Handler for the given looper: through HandlerFactory on API 28 and later, otherwise through
 * Handler's three-argument constructor, falling back to an ordinary Handler when reflection fails.
 */
package executor;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import base.BaseTaskExecutor;

import compat.HandlerFactory;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DefaultTaskExecutor extends BaseTaskExecutor {
    public final Object lock;
    public final ExecutorService diskIoExecutor;
    // Created lazily, guarded by lock.
    public volatile Handler mainHandler;


    public DefaultTaskExecutor() {
        this.lock = new Object();
        diskIoExecutor = Executors.newFixedThreadPool(4, new TaskThreadFactory(0));
    }


    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return HandlerFactory.createAsync(looper);
        }
        // Older releases only offer an asynchronous handler through the hidden constructor.
        try {
            return Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(new Object[]{looper, null, Boolean.valueOf(true)});
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            // A plain Handler still posts to the same looper; its messages are just not marked
            // asynchronous.
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            return new Handler(looper);
        }
    }
}
