// Stand-in for AppLovin's bundled ExoPlayer DefaultAnalyticsCollector: its position-discontinuity event.
package com.applovin.impl;

public final class r0_2 {
    /** Sends a position discontinuity to one analytics listener. */
    public static void x(s0_2.a_2 eventTime, int reason, qh.f_2 oldPosition, qh.f_2 newPosition, s0_2 listener) {
        listener.a(eventTime, oldPosition, newPosition, reason);
    }
}
