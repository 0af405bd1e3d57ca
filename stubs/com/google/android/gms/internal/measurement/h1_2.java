// Stand-in for the short-named class that serves as the shop notice's view binding (card b, text c).
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class h1_2 {
    public final Object b;
    public final Object c;

    public h1_2(Object b, Object c) {
        this.b = b;
        this.c = c;
    }

    /** A notice card holding one text, sized for the parent; the caller adds it. */
    public static h1_2 y(LayoutInflater inflater, LinearLayout parent) {
        Context context = inflater.getContext();
        MaterialCardView card = new MaterialCardView(context);
        card.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        MaterialTextView text = new MaterialTextView(context);
        card.addView(text);
        return new h1_2(card, text);
    }
}
