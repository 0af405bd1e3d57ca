// Stand-in for a library dialog-button lambda: kind 8 just closes the dialog.
package B6;

import android.content.DialogInterface;

public final class b_2 implements DialogInterface.OnClickListener {
    public final int a;

    public b_2(int kind) {
        this.a = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
