// Stand-in for Material's MaterialButton: the framework Button.
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;

public final class MaterialButton extends android.widget.Button {
    public MaterialButton(Context context) {
        super(context);
    }

    /**
     * The framework buttonStyle applies here, not Material's materialButtonStyle.
     */
    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
