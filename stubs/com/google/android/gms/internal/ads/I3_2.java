// Stand-in for the ads SDK's copy of Volley's BasicNetwork: performs requests over its HTTP stack.
package com.google.android.gms.internal.ads;

import app.analytics.BasicNetwork;

public final class I3_2 {
    public final BasicNetwork stack;

    public I3_2(BasicNetwork stack) {
        this.stack = stack;
    }
}
