package app.viewbinding;

import android.view.View;

/** The view-binding helpers under the name app.viewbinding.ViewBinder (an alias of views.ViewBinder). */
public final class ViewBinder extends views.ViewBinder {

    /** findChildViewById */
    public static View findChildView(int id, View root) {
        return findChildViewById(id, root);
    }
}
