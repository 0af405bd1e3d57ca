package app.binder;

import android.view.View;

/** The view-binding helpers under the name app.binder.ViewBinder (an alias of views.ViewBinder). */
public final class ViewBinder extends views.ViewBinder {

    /** findChildViewById */
    public static View findChild(int id, View root) {
        return findChildViewById(id, root);
    }
}
