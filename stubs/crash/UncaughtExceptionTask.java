// Stand-in for the Crashlytics task that records a fatal exception; here it is logged.
package crash;

import android.util.Log;

import common.SettingsProvider;

import java.util.concurrent.Callable;

public final class UncaughtExceptionTask implements Callable<Void> {
    public final CrashController controller;
    public final long timestampMillis;
    public final Throwable throwable;
    public final Thread thread;
    public final SettingsProvider settingsProvider;

    public UncaughtExceptionTask(CrashController controller, long timestampMillis, Throwable throwable,
            Thread thread, SettingsProvider settingsProvider) {
        this.controller = controller;
        this.timestampMillis = timestampMillis;
        this.throwable = throwable;
        this.thread = thread;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Void call() {
        // Controller and settings go unused; Crashlytics writes the fatal event to disk as a
        // session report instead.
        Log.e("FirebaseCrashlytics", "Fatal exception in thread " + thread.getName() + " at " + timestampMillis, throwable);
        return null;
    }
}
