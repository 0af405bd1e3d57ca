// Stand-in for AppCompat's AlertDialog.Builder under its short name: fills its params (c) and builds a framework AlertDialog.
package A1;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import i.d_2;

public final class a_2 {
    /** The dialog's parameters (P); callers set its fields directly. */
    public final d_2 c;

    public a_2(Context context) {
        c = new d_2(context);
    }

    /** setPositiveButton */
    public a_2 f(int textId, DialogInterface.OnClickListener listener) {
        c.g = c.a.getText(textId);
        c.h = listener;
        return this;
    }

    /** create: only the params that were set reach the dialog. */
    public AlertDialog e() {
        AlertDialog.Builder builder = new AlertDialog.Builder(c.a)
                .setTitle(c.d)
                .setMessage(c.f)
                .setCancelable(c.m);
        if (c.g != null) {
            builder.setPositiveButton(c.g, c.h);
        }
        if (c.i != null) {
            builder.setNegativeButton(c.i, c.j);
        }
        if (c.s != null) {
            builder.setView(c.s);
        }
        return builder.create();
    }
}
