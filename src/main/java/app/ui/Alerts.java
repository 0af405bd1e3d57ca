package app.ui;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Short notices that need the user's attention: a message and an OK button.
 */
public final class Alerts {
    private Alerts() {
    }

    /** Nothing is shown on a finishing activity, which can no longer take a window. */
    public static void show(Activity activity, int messageId) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(messageId)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
