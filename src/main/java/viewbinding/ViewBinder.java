package viewbinding;

/** The view-binding helpers under the name viewbinding.ViewBinder (an alias of views.ViewBinder). */
public final class ViewBinder extends views.ViewBinder {
}
