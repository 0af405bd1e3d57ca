// Stand-in for a Play services ads value read through its getters B, E, z and A.
package com.google.android.gms.internal.ads;

public final class T3_2 {
    public final Object target;
    public final boolean flag;
    public final Object payload;
    public final Object extra;

    public T3_2(Object target, boolean flag, Object payload, Object extra) {
        this.target = target;
        this.flag = flag;
        this.payload = payload;
        this.extra = extra;
    }

    public Object B() {
        return target;
    }

    public boolean E() {
        return flag;
    }

    public Object z() {
        return payload;
    }

    public Object A() {
        return extra;
    }
}
