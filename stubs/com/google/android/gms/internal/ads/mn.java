// Stand-in for a Play services ads mediation adapter, named by a.
package com.google.android.gms.internal.ads;

public final class mn {
    public final String a;

    public mn(String a) {
        this.a = a;
    }
}
