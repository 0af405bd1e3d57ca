package views;

import android.view.View;
import android.view.ViewGroup;

import app.action.LoadStateAction;

/**
 * The view-binding helpers the hand-written bindings call. The other ViewBinder names (binding,
 * app.ui, app.binder, app.viewbinding, viewbinding) are aliases of this class.
 */
public class ViewBinder {

    /**
     * Finds id below root, never root itself, as generated bindings do: a layout whose root shares
     * an id with a child still binds the child.
     */
    public static View findChildViewById(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The language the app shows now: the saved "language", "en" until one is saved. */
    public static String currentLanguageCode() {
        return LoadStateAction.preferences == null ? "en" : LoadStateAction.preferences.getString("language", "en");
    }

    /** findChildViewById, as the genre pages spell it. */
    public static View find(int id, View root) {
        return findChildViewById(id, root);
    }

    /** Hilt's EntryPoints.get: the holder's component, which implements every entry point. */
    public static <T> T getEntryPoint(Object holder, Class<T> entryPoint) {
        return entryPoint.cast(((generated.GeneratedComponentManager) holder).generatedComponent());
    }
}
