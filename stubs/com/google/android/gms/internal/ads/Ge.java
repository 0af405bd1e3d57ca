// Stand-in for a Play services ads config: its settings and the objects made from it.
package com.google.android.gms.internal.ads;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class Ge {
    public final be f;
    /** Weak, so this list alone keeps nothing alive. */
    public final ArrayList<WeakReference<Ae>> v = new ArrayList<>();

    public Ge(be f) {
        this.f = f;
    }
}
