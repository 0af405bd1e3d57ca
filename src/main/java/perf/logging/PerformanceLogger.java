/*
 * Process-wide logger that sends messages to Android's Log under one fixed tag, at debug, info,
 * warn or error level, but only while the enabled flag is true. getInstance creates the single
 * instance lazily, and the constructor ties that instance to the shared LoggerConfig singleton.
 */
package perf.logging;

import android.util.Log;

import java.util.Locale;

public final class PerformanceLogger {

    public final LoggerConfig config;
    /**
     * Volatile, so the unlocked first check in getInstance sees a fully built logger; the lock is
     * taken only while the field is still null.
     */
    public static volatile PerformanceLogger instance;
    /**
     * Starts false, so every logging method is a no-op until a caller sets it; nothing in this
     * class sets it.
     */
    public boolean enabled = false;

    public PerformanceLogger() {
        LoggerConfig loggerConfig;
        // Locking on the LoggerConfig class makes concurrent constructors end up with the same
        // config object.
        synchronized (LoggerConfig.class) {
            if (LoggerConfig.instance == null) {
                LoggerConfig.instance = new LoggerConfig(0);
            }
            loggerConfig = LoggerConfig.instance;
        }
        this.config = loggerConfig;
    }

    public static PerformanceLogger getInstance() {
        if (instance == null) {
            synchronized (PerformanceLogger.class) {
                if (instance == null) {
                    instance = new PerformanceLogger();
                }
            }
        }
        return instance;
    }

    public final void debug(String message) {
        if (this.enabled) {
            Log.d("FirebasePerformance", message);
        }
    }

    /**
     * Formatting runs only when enabled, so disabled calls never pay for String.format.
     * Locale.ENGLISH keeps output the same on every device locale, e.g. %.1f of 1.5 gives 1.5,
     * never 1,5.
     */
    public final void infoFormat(String format, Object... args) {
        if (this.enabled) {
            Log.i("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
        }
    }

    public final void debugFormat(String format, Object... args) {
        if (this.enabled) {
            Log.d("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
        }
    }

    public final void errorFormat(String format, Object... args) {
        if (this.enabled) {
            Log.e("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
        }
    }

    public final void warn(String message) {
        if (this.enabled) {
            Log.w("FirebasePerformance", message);
        }
    }

    public final void warnFormat(String format, Object... args) {
        if (this.enabled) {
            Log.w("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
        }
    }

}
