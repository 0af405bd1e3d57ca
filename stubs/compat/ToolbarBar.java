// Stand-in for AppCompat's ToolbarActionBar: a Toolbar serving as the action bar.
package compat;

import android.view.Window;
import android.widget.Toolbar;

import actionbar.SupportBar;

public final class ToolbarBar extends SupportBar {
    public final Toolbar toolbar;
    /** The toolbar's menu item clicks go to the window callback, as options menu picks. */
    public final Toolbar.OnMenuItemClickListener menuCallback;

    public ToolbarBar(Toolbar toolbar, CharSequence title, WindowCallback windowCallback) {
        this.toolbar = toolbar;
        toolbar.setTitle(title);
        menuCallback = item -> windowCallback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
        toolbar.setOnMenuItemClickListener(menuCallback);
    }

    @Override
    public void hideTitle() {
        toolbar.setTitle(null);
    }

    @Override
    public void release() {
        toolbar.setOnMenuItemClickListener(null);
    }
}
