// Stand-in for the ads SDK's callback that hands one value to a listener.
package com.google.android.gms.internal.ads;

public interface Gi {
    void zza(Object listener);
}
