// Stand-in for Material's SideSheetBehavior: the sheet's view and the state it settles to.
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

public final class SideSheetBehavior {
    /** The sheet's view (viewRef). */
    public WeakReference<View> p = new WeakReference<>(null);
    public int state;

    /** startSettling: there is no drag helper here, so the sheet is at once in the new state. */
    public void u(View child, boolean released, int state) {
        this.state = state;
    }
}
