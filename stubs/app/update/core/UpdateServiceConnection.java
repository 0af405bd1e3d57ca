// Stand-in for Play Core's connection to the store's update service. The store here is plain: it
// answers from the builds it was given and knows of no newer one by default.
package app.update.core;

import android.os.Handler;

import app.update.AppUpdateInfo;

import java.util.HashMap;

public final class UpdateServiceConnection {
    public final Handler handler;
    /** The newest build the store offers, by package. */
    public final HashMap<String, Integer> availableVersions = new HashMap<>();

    public UpdateServiceConnection(Handler handler) {
        this.handler = handler;
    }

    /** Requests run here, off the caller's stack. */
    public Handler getHandler() {
        return handler;
    }

    /** As the store does, an update is offered only when its build is newer than the installed one. */
    public AppUpdateInfo requestUpdateInfo(String packageName, long installedVersionCode) {
        Integer version = availableVersions.get(packageName);
        return version != null && version > installedVersionCode
                ? new AppUpdateInfo(packageName, version, AppUpdateInfo.UPDATE_AVAILABLE)
                : new AppUpdateInfo(packageName, 0, AppUpdateInfo.UPDATE_NOT_AVAILABLE);
    }
}
