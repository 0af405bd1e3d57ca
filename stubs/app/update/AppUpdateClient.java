// Stand-in for Play Core's AppUpdateManager: the app's package and the update service.
package app.update;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class AppUpdateClient {
    public final Context context;
    public final UpdateService service;

    public AppUpdateClient(Context context, UpdateService service) {
        this.context = context;
        this.service = service;
    }

    /** The update flow: the stand-in store shows the app's page, where the update is offered. */
    public boolean startUpdateFlow(AppUpdateInfo info, Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + info.packageName)));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
