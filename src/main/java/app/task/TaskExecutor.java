package app.task;

import android.os.Handler;
import android.os.Looper;

import app.callback.TaskCallback;
import app.shopmodel.ShopResponse;

import com.google.gson.Gson;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import network.ShopServer;

/**
 * Runs one background job, picked by kind, and keeps its outcome (successful, result, error) for
 * the callback, which runs on the main thread since it updates views. Kind 1 fetches the shop
 * data from the shop server.
 */
public final class TaskExecutor {
    /**
     * One worker thread for every executor, so jobs run in the order they were started; a daemon,
     * so that it never keeps the process alive.
     */
    public static final ExecutorService worker = Executors.newSingleThreadExecutor(job -> {
        Thread thread = new Thread(job, "TaskExecutor");
        thread.setDaemon(true);
        return thread;
    });

    public final int kind;
    public volatile boolean successful;
    public volatile Object result;
    public volatile Throwable error;

    public TaskExecutor(int kind) {
        this.kind = kind;
    }

    public void execute(TaskCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        worker.execute(() -> {
            try {
                result = run();
                successful = true;
            } catch (Exception e) {
                error = e;
            }
            main.post(() -> callback.onComplete(this));
        });
    }

    private Object run() throws Exception {
        if (kind == 1) {
            return new Gson().fromJson(ShopServer.fetch(), ShopResponse.class);
        }
        throw new IllegalStateException("Unknown task kind " + kind);
    }
}
