// Stand-in for AppCompat's WindowDecorActionBar: the bar the window's theme supplies.
package compat;

import android.app.ActionBar;

import actionbar.SupportBar;

public final class DecorActionBar extends SupportBar {
    public final ActionBar bar;

    public DecorActionBar(ActionBar bar) {
        this.bar = bar;
    }

    @Override
    public void hideTitle() {
        bar.setDisplayShowTitleEnabled(false);
    }
}
