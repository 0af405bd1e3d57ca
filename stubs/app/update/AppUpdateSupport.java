// Stand-in for Play Core's update support: the process-wide update component, and the prompt
// dialog the app shows for store actions (a header image, a message and up to three buttons).
package app.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import app.inject.ComponentHolder;

public final class AppUpdateSupport {
    /** Made once, on the application context (see GameListFragment). */
    public static ComponentHolder componentHolder;

    private AppUpdateSupport() {
    }

    /** The third listener is the dismiss button, labelled Cancel. */
    public static AlertDialog showDialog(Context context, int iconRes, int titleRes, int messageRes, int positiveRes,
            int negativeRes, DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative,
            DialogInterface.OnClickListener dismiss, boolean cancelable) {
        return new AlertDialog.Builder(context)
                .setIcon(iconRes)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setPositiveButton(positiveRes, positive)
                .setNegativeButton(negativeRes, negative)
                .setNeutralButton(android.R.string.cancel, dismiss)
                .setCancelable(cancelable)
                .show();
    }
}
