// Stand-in for the proxy that sends Sb callbacks over the binder.
package com.google.android.gms.internal.ads;

import adbinder.BinderProxy;

import android.os.IBinder;

public final class Qb extends BinderProxy implements Sb {
    public Qb(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.signals.ISignalCallback");
    }
}
