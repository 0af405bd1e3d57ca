// Stand-in for the Mobile Ads SDK's runtime: its error reporter.
package sdk;

import android.util.Log;

public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();
    public final ErrorReporter errorReporter = new ErrorReporter();

    /** Reports go to the log. */
    public static final class ErrorReporter {
        public void report(String where, Throwable th) {
            Log.w("Ads", where, th);
        }
    }
}
