// Stand-in for AppCompat's Toolbar: the framework Toolbar with AppCompat's two extra calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public final class Toolbar extends android.widget.Toolbar {
    /** Whether back gestures may collapse an expanded action view; kept for the action bar code. */
    public boolean backInvokedCallbackEnabled;

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackInvokedCallbackEnabled(boolean enabled) {
        backInvokedCallbackEnabled = enabled;
    }

    public boolean isOverflowShowing() {
        return isOverflowMenuShowing();
    }
}
