/*
 * Shows a string resource as a short toast through one static helper, so the class is never
 * instantiated.
 */
package dialogs;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages for the user.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static void showToast(Context context, int messageId) {
        Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();
    }
}
