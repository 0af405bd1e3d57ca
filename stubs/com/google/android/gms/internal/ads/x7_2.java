// Stand-in for a Play services ads flag: a setting with its default value.
package com.google.android.gms.internal.ads;

public final class x7_2 {
    public final Object defaultValue;

    public x7_2(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
