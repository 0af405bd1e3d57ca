// Stand-in for Firebase Functions' FunctionsRegistrar.
package com.google.firebase.functions;

import java.util.Arrays;

import Y4.o_2;

public final class FunctionsRegistrar {
    /** The functions component: here just its two executors, taken from the container. */
    public static Object a(o_2 liteExecutor, o_2 uiExecutor, Z2.o_2 container) {
        return Arrays.asList(container.a(liteExecutor.b), container.a(uiExecutor.b));
    }
}
