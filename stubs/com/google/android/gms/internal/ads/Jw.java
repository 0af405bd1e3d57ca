// Stand-in for Play services ads' future callback: a failure (h) or a result (zzb).
package com.google.android.gms.internal.ads;

public interface Jw {
    void h(Throwable th);

    void zzb(Object result);
}
