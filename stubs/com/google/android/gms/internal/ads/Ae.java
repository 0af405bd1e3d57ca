// Stand-in for the Play services ads object a Ge config provides, made from the config's settings.
package com.google.android.gms.internal.ads;

public final class Ae implements nv {
    /** Read before each construction, as R8 left the class's static initialization. */
    public static final Object v = new Object();

    public final String name;
    public final Ge owner;
    public final String d;
    public final boolean e;
    public final int h;

    public Ae(String name, Ge owner, String d, boolean e, int h) {
        this.name = name;
        this.owner = owner;
        this.d = d;
        this.e = e;
        this.h = h;
    }
}
