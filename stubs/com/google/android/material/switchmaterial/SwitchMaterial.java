// Stand-in for Material's SwitchMaterial: the framework Switch.
package com.google.android.material.switchmaterial;

import android.content.Context;
import android.util.AttributeSet;

public final class SwitchMaterial extends android.widget.Switch {
    public SwitchMaterial(Context context) {
        super(context);
    }

    /**
     * Lacks SwitchMaterial's theme-colored thumb and track.
     */
    public SwitchMaterial(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
