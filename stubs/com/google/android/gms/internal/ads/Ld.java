// Stand-in for Play services ads' settable future: completed once; c completes it with a failure.
package com.google.android.gms.internal.ads;

public class Ld {
    public boolean done;
    public Object failure;
    public Object value;

    /** False when the future was already complete. */
    public synchronized boolean c(Object failure) {
        if (done) {
            return false;
        }
        done = true;
        this.failure = failure;
        return true;
    }


    /** Completes it with a value; false when it was already complete. */
    public synchronized boolean b(Object value) {
        if (done) {
            return false;
        }
        done = true;
        this.value = value;
        return true;
    }
}
