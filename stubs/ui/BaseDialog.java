// Stand-in for AndroidX activity's ComponentDialog: the dialog a dialog fragment shows.
package ui;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
