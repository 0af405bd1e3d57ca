// Stand-in for AppCompat's AlertController.AlertParams under its short name: what the dialog builder collects.
package i;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public final class d_2 {
    /** mContext */
    public final Context a;
    /** mTitle */
    public CharSequence d;
    /** mMessage */
    public CharSequence f;
    /** mPositiveButtonText, mPositiveButtonListener */
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    /** mNegativeButtonText, mNegativeButtonListener */
    public CharSequence i;
    public DialogInterface.OnClickListener j;
    /** mCancelable */
    public boolean m = true;
    /** mView */
    public View s;

    public d_2(Context context) {
        a = context;
    }
}
