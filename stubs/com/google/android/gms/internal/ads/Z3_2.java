// Stand-in for a Play services ads factory whose z() makes a fresh value.
package com.google.android.gms.internal.ads;

public final class Z3_2 {
    public static Object z() {
        return new Object();
    }
}
