// Stand-in for AppLovin's ad view controller: the value a posted update hands it.
package com.applovin.impl.adview;

public final class a_2 {
    public int value;

    /** Applies a value posted to the main thread. */
    public static void r(a_2 controller, int value) {
        controller.value = value;
    }
}
