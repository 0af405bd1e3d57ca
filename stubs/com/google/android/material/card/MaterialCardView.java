// Stand-in for Material's MaterialCardView: a FrameLayout card.
package com.google.android.material.card;

import android.content.Context;
import android.util.AttributeSet;

public final class MaterialCardView extends android.widget.FrameLayout {
    public MaterialCardView(Context context) {
        super(context);
    }

    /**
     * No materialCardViewStyle defaults, unlike Material's card.
     */
    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
