// Stand-in for Gson's internal writer type, used as the writer a disk cache entry is written with;
// the same short name is the app's three-view binding (root c, children d and f, kind the layout).
package com.google.gson.internal;

public final class e_2 {
    public final Object c;
    public final Object d;
    public final Object f;
    public final int kind;

    public e_2(Object c, Object d, Object f, int kind) {
        this.c = c;
        this.d = d;
        this.f = f;
        this.kind = kind;
    }

    /** The newer push popup's binding: its root, its two buttons (c, d) and its text (f). */
    public e_2(Object root, Object c, Object d, Object f) {
        this.c = c;
        this.d = d;
        this.f = f;
        this.kind = 0;
    }
}
