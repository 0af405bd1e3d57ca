/*
 * Holds one volatile Object state for a flow slot and exposes a static field updater, so callers
 * can read and compare-and-set that state atomically without locking.
 */
package app.coroutines.internal;

import app.coroutines.shared.AbstractFlowSlot;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicStateHolder extends AbstractFlowSlot {

    private volatile Object _state;

    public static final AtomicReferenceFieldUpdater STATE_UPDATER;

    static {
        STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(AtomicStateHolder.class, Object.class, "_state");
    }
}
