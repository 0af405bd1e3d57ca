// Stand-in for a Play services ads settings value that a Ge config carries.
package com.google.android.gms.internal.ads;

public final class be {
    public final String d;
    public final boolean e;
    public final int h;

    public be(String d, boolean e, int h) {
        this.d = d;
        this.e = e;
        this.h = h;
    }
}
