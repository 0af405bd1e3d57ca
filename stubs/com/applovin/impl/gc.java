// Stand-in for AppLovin's bundled ExoPlayer ListenerSet: only its Event callback type.
package com.applovin.impl;

public final class gc {
    /** An event sent to each listener of the set. */
    public interface a_2 {
        void a(Object listener);
    }
}
