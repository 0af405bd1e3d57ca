// Stand-in for a Play services ads listener that receives a failure.
package com.google.android.gms.internal.ads;

public interface A3_2 {
    void e(B3_2 value);
}
