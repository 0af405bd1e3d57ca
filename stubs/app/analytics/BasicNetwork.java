// Stand-in for Volley's HurlStack: the HTTP stack the request queue's network runs on.
package app.analytics;

import android.content.Context;

public final class BasicNetwork {
    public final Context context;

    public BasicNetwork(Context context) {
        this.context = context;
    }
}
