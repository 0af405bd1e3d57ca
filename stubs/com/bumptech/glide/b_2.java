// Stand-in for Glide's Glide class under its short name: one instance, handing out request managers.
package com.bumptech.glide;

import android.content.Context;

public final class b_2 {
    private static b_2 glide;

    /** with(context) */
    public static synchronized o_2 d(Context context) {
        if (glide == null) {
            glide = new b_2();
        }
        return new o_2(glide, context);
    }
}
