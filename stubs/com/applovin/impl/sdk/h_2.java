// Stand-in for AppLovin's SDK task dispatcher: a task that receives a posted value.
package com.applovin.impl.sdk;

public final class h_2 {
    /** A posted task's receiver. */
    public static final class a_2 {
        public int value;
    }

    public static void b(a_2 receiver, int value) {
        receiver.value = value;
    }
}
