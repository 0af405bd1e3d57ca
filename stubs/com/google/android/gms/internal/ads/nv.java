// Stand-in for the Play services ads type that a Wu provider hands out.
package com.google.android.gms.internal.ads;

public interface nv {
}
