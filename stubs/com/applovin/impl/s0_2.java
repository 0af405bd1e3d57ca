// Stand-in for AppLovin's bundled ExoPlayer AnalyticsListener, with its EventTime type.
package com.applovin.impl;

public interface s0_2 {
    /** The playback position jumped from oldPosition to newPosition for the given reason. */
    void a(a_2 eventTime, qh.f_2 oldPosition, qh.f_2 newPosition, int reason);

    /** When an analytics event happened. */
    final class a_2 {
    }
}
