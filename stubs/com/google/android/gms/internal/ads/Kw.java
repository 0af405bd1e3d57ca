// Stand-in for a Play services ads task; its kind picks the work. Kind 6 warms the SDK with the app context.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class Kw implements Runnable {
    public final int kind;
    public final Object target;
    public final Context context;

    public Kw(int kind, Object target, Context context) {
        this.kind = kind;
        this.target = target;
        this.context = context;
    }

    /** The SDK work itself is not part of the stand-in. */
    @Override
    public void run() {
    }
}
