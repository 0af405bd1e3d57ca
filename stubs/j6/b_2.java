// Stand-in for a library dialog show listener: focuses the positive button, so a game pad or D-pad
// lands on it.
package j6;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

public final class b_2 implements DialogInterface.OnShowListener {
    private final AlertDialog dialog;

    public b_2(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface unused) {
        Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (positive != null) {
            positive.requestFocus();
        }
    }
}
