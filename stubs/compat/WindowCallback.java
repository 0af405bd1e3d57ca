// Stand-in for AppCompat's AppCompatWindowCallback: passes menu item picks on to the activity,
// through the action bar's callback once a toolbar bar is installed.
package compat;

import android.view.MenuItem;
import android.view.Window;
import android.widget.Toolbar;

public final class WindowCallback {
    public final Window.Callback host;
    public Toolbar.OnMenuItemClickListener actionBarCallback;

    public WindowCallback(Window.Callback host) {
        this.host = host;
    }

    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return host.onMenuItemSelected(featureId, item);
    }
}
