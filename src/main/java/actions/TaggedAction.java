package actions;

import android.app.Activity;

import fragment.Fragment;

/**
 * A task whose job kind picks. Kind 10: target is the settings screen after the game list was
 * reloaded in a newly chosen language.
 */
public final class TaggedAction implements Runnable {
    public final Object target;
    public final int kind;

    public TaggedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Recreating the host activity redraws it in the saved language (attachBaseContext reads
        // it); it must happen on the main thread, whatever thread runs this. A screen closed
        // meanwhile has no activity and nothing to redraw.
        Activity activity = ((Fragment) target).getActivity();
        if (activity != null) {
            activity.runOnUiThread(activity::recreate);
        }
    }
}
