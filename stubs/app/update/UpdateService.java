// Stand-in for Play Core's AppUpdateService: the client's link to the store's update service,
// which has no connection until a store is there to bind to.
package app.update;

import android.content.Context;

import app.logging.TaggedLogger;
import app.update.core.UpdateServiceConnection;

public final class UpdateService {
    public static final TaggedLogger LOGGER = new TaggedLogger("AppUpdateService");

    public final Context context;
    public UpdateServiceConnection connection;

    public UpdateService(Context context) {
        this.context = context;
    }
}
