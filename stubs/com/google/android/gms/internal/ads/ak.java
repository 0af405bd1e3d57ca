// Stand-in for the ads SDK's numbered value.
package com.google.android.gms.internal.ads;

public interface ak {
    int zza();
}
