// Stand-in for the Pangle adapter's error helper (PangleConstants.createAdapterError).
package android.support.v4.media.session;

import adapi.AdFailure;

public final class a_2 {
    private a_2() {
    }

    public static AdFailure h(int code, String message) {
        return new AdFailure(code, message, "com.google.ads.mediation.pangle");
    }
}
