package c1;

import android.content.Context;

import app.analytics.Analytics;

import com.google.android.gms.auth.api.credentials.CredentialsClient;

/**
 * Static helpers under one short name: r and s are the app's error and event logging, i gives the
 * credentials client.
 */
public final class f_2 {
    private f_2() {
    }

    /** A non-fatal error for the crash log. */
    public static void r(String message, Exception e) {
        Analytics.logError(message, e);
    }

    /** An analytics event; keyValues alternate names and values. */
    public static void s(String name, String... keyValues) {
        Analytics.logEvent(name, keyValues);
    }

    public static CredentialsClient i(Context context) {
        return new CredentialsClient();
    }
}
