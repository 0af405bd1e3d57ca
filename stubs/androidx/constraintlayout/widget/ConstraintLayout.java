// Stand-in for AndroidX ConstraintLayout: a FrameLayout that ignores constraints; a 0dp size
// (match constraint) fills the parent instead of collapsing.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        LayoutParams params = super.generateLayoutParams(attrs);
        if (params.width == 0) {
            params.width = LayoutParams.MATCH_PARENT;
        }
        if (params.height == 0) {
            params.height = LayoutParams.MATCH_PARENT;
        }
        return params;
    }
}
