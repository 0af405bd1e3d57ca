package executor;

import android.os.Handler;
import android.os.Looper;

import app.analytics.Analytics;
import app.config.AppSettingsManager;

import callback.ResultCallback;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import network.RemoteSettings;

/**
 * Runs the splash's background jobs, picked by kind: kind 2 (start) fetches the app settings from
 * the remote-settings service and stores them; kind 0 (execute) runs the task it is given.
 */
public final class TaskExecutor {
    /** One worker for every executor, so a game list reload runs after the settings it reads. */
    public static final ExecutorService worker = Executors.newSingleThreadExecutor();

    public final int kind;
    /** Set before the callback runs: whether the settings were fetched. */
    public volatile boolean success;

    public TaskExecutor(int kind) {
        this.kind = kind;
    }

    public void execute(Runnable task) {
        worker.execute(task);
    }

    /**
     * A service that answers with no settings leaves the stored ones in place, as a fetch with
     * nothing new does; one that can't be reached leaves success false.
     */
    public void start(ResultCallback callback) {
        if (kind != 2) {
            throw new IllegalStateException("TaskExecutor kind " + kind + " has no job to start");
        }
        Handler main = new Handler(Looper.getMainLooper());
        worker.execute(() -> {
            try {
                String json = RemoteSettings.fetch();
                if (json != null) {
                    AppSettingsManager.loadFromJson(json);
                }
                success = true;
            } catch (IOException e) {
                Analytics.logError("Failed to fetch the app settings.", e);
            }
            main.post(() -> callback.onResult(this));
        });
    }
}
