// Stand-in for Material's TextInputLayout: a vertical LinearLayout around its text field (here
// the language dropdown's AutoCompleteTextView).
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public final class TextInputLayout extends LinearLayout {
    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
