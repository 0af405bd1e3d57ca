// Stand-in for Firebase Remote Config's ConfigFetchHandler: g is the fetch metadata it records.
package X5;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public final class f_2 {
    public final Metadata g;

    public f_2(SharedPreferences preferences) {
        this.g = new Metadata(preferences);
    }

    /** fetchIfCacheExpiredAndNotThrottled: there is no config server here, so a fetch gives empty configs. */
    public Task<d_2> b(Task<?> cached, long minimumFetchIntervalMillis, Map<String, String> customHeaders) {
        return Tasks.forResult(new d_2());
    }

    /** ConfigMetadataClient: the last fetch's status and time in a, written under lock b. */
    public static final class Metadata {
        public final SharedPreferences a;
        public final Object b = new Object();

        Metadata(SharedPreferences preferences) {
            this.a = preferences;
        }

        /** updateLastFetchAsFailed: status 1. */
        public void f() {
            synchronized (b) {
                a.edit().putInt("last_fetch_status", 1).apply();
            }
        }

        /** updateLastFetchAsThrottled: status 2. */
        public void g() {
            synchronized (b) {
                a.edit().putInt("last_fetch_status", 2).apply();
            }
        }
    }
}
