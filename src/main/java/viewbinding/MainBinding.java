package viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import fragment.HostActivity;

/**
 * View binding of the main screen (layout activity_main). Made, it is handed to the host activity,
 * whose fragments read the search view through it.
 */
public final class MainBinding {
    public final View root;
    public final View adView;
    public final View navView;
    public final FrameLayout container;
    /** The search view, under both names the code reads it by. */
    public final View searchView;
    public final View searchview;
    public final View toolbar;
    public final TextView txtPlatformName;

    public MainBinding(View root, View adView, View navView, FrameLayout container, View searchView, View toolbar,
            TextView txtPlatformName) {
        this.root = root;
        this.adView = adView;
        this.navView = navView;
        this.container = container;
        this.searchView = searchView;
        this.searchview = searchView;
        this.toolbar = toolbar;
        this.txtPlatformName = txtPlatformName;
        HostActivity.bindScreen(root, this);
    }
}
