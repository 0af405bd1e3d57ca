// Stand-in for the Mobile Ads SDK's event reporter: the event and its parameters go to the log.
package reporting;

import android.util.Log;
import android.util.Pair;

public final class EventLogger {
    private EventLogger() {
    }

    public static void log(Object context, String event, Pair... params) {
        StringBuilder line = new StringBuilder(event);
        for (Pair param : params) {
            line.append(' ').append(param.first).append('=').append(param.second);
        }
        Log.d("Ads", line.toString());
    }
}
