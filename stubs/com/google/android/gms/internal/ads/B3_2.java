// Stand-in for a Play services ads failure value.
package com.google.android.gms.internal.ads;

public class B3_2 {
}
