package app.analytics;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import crashreport.CrashReporter;

/**
 * The app's one door to the analytics and crash-report services. Both fields are set by the
 * splash screen once per process; until then events and errors only reach the log.
 */
public final class Analytics {
    private static final String TAG = "Analytics";

    public static FirebaseAnalytics analytics;
    public static CrashReporter crashlytics;

    private Analytics() {
    }

    /** keyValues alternate parameter names and values; a trailing name without a value is dropped. */
    public static void logEvent(String name, String... keyValues) {
        Bundle params = new Bundle();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.putString(keyValues[i], keyValues[i + 1]);
        }
        Log.d(TAG, name + " " + params);
        if (analytics != null) {
            analytics.logEvent(name, params);
        }
    }

    /** A non-fatal error: the message goes to the crash log, and the exception, when given, is recorded. */
    public static void logError(String message, Throwable e) {
        Log.e(TAG, message, e);
        if (crashlytics != null) {
            crashlytics.log(message);
            if (e != null) {
                crashlytics.recordException(e);
            }
        }
    }

    /** A breadcrumb for the next crash report; a given exception is recorded too. */
    public static void logMessage(String message, Throwable e) {
        Log.i(TAG, message, e);
        if (crashlytics != null) {
            crashlytics.log(message);
            if (e != null) {
                crashlytics.recordException(e);
            }
        }
    }

    /** An error that the caller recovers from: always recorded, with the message as its cause. */
    public static void reportError(String message, Throwable e) {
        logError(message, new RuntimeException(message, e));
    }
}
