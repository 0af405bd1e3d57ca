// Stand-in for a Play services ads class whose static zza is read for its initialization.
package com.google.android.gms.internal.ads;

public final class b4_2 {
    public static final Object zza = new Object();
}
