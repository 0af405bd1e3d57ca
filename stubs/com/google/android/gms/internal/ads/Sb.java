// Stand-in for a Play services ads binder callback interface.
package com.google.android.gms.internal.ads;

public interface Sb {
}
