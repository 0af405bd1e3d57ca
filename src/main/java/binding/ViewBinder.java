package binding;

/** The view-binding helpers under the name the splash uses (an alias of views.ViewBinder). */
public final class ViewBinder extends views.ViewBinder {
}
