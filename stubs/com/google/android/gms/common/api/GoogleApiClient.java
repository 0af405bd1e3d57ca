// Stand-in for Play services' GoogleApiClient: b is the queue its API calls run through.
package com.google.android.gms.common.api;

import I3.e_2;

public final class GoogleApiClient {
    public final Queue b = new Queue();

    public static final class Queue {
        /** Runs the call at once, whatever its priority. */
        public void b(int priority, e_2 call) {
            call.a();
        }
    }
}
