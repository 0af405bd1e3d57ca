// Stand-in for AppCompat's AppCompatDelegate: the activity's support action bar.
package compat;

import android.app.Activity;
import android.view.MenuInflater;
import android.view.Window;

import actionbar.SupportBar;

public final class ActivityDelegate {
    public final Object host;
    public SupportBar actionBar;
    public MenuInflater menuInflater;
    public CharSequence title;
    public final WindowCallback windowCallback;

    public ActivityDelegate(Activity host) {
        this.host = host;
        title = host.getTitle();
        windowCallback = new WindowCallback(host);
    }

    /** A theme with a window action bar supplies the bar; a NoActionBar theme leaves none. */
    public void ensureActionBar() {
        Activity activity = (Activity) host;
        if (actionBar == null && activity.getWindow().hasFeature(Window.FEATURE_ACTION_BAR)
                && activity.getActionBar() != null) {
            actionBar = new DecorActionBar(activity.getActionBar());
        }
    }

    public SupportBar getSupportActionBar() {
        ensureActionBar();
        return actionBar;
    }

    public void invalidateOptionsMenu() {
        ((Activity) host).invalidateOptionsMenu();
    }
}
