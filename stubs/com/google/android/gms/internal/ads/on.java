// Stand-in for a Play services ads load failure: its result code and the error.
package com.google.android.gms.internal.ads;

import adclient.AdFailure;

public final class on {
    public final int code;
    public final AdFailure error;

    public on(int code, AdFailure error) {
        this.code = code;
        this.error = error;
    }
}
