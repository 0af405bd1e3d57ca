package app.ui;

/** The game list's name for views.ViewBinder. */
public final class ViewBinder extends views.ViewBinder {
}
