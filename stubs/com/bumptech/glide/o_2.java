// Stand-in for Glide's RequestManager under its short name.
package com.bumptech.glide;

import android.content.Context;

public final class o_2 {
    /** The Glide instance and the context the requests load in. */
    public final b_2 b;
    public final Context c;

    public o_2(b_2 glide, Context context) {
        b = glide;
        c = context;
    }
}
