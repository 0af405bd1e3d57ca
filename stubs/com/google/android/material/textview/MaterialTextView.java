// Stand-in for Material's MaterialTextView: the framework TextView.
package com.google.android.material.textview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Final here, though Material's class can be subclassed.
 */
public final class MaterialTextView extends android.widget.TextView {
    public MaterialTextView(Context context) {
        super(context);
    }

    public MaterialTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
