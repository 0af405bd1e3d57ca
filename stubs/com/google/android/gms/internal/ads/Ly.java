// Stand-in for a Play services ads singleton (R8 named its instance b).
package com.google.android.gms.internal.ads;

public final class Ly {
    public static final Ly b = new Ly();
}
