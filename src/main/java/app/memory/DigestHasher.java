/*
 * Pairs a MessageDigest with its own PoolState, created per instance and handed out by getState to
 * satisfy StateHolder.
 */
package app.memory;

import java.security.MessageDigest;

import pooling.PoolState;
import pooling.StateHolder;

public final class DigestHasher implements StateHolder {
    public final MessageDigest digest;
    public final PoolState buffer;

    public DigestHasher(MessageDigest digest) {
        super();
        this.buffer = new PoolState();
        this.digest = digest;
    }

    @Override
    public final PoolState getState() {
        return this.buffer;
    }
}
