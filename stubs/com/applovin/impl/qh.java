// Stand-in for AppLovin's bundled ExoPlayer Player: only its PositionInfo type.
package com.applovin.impl;

public final class qh {
    /** Where playback was, or is, when a position discontinuity happens. */
    public static final class f_2 {
    }
}
