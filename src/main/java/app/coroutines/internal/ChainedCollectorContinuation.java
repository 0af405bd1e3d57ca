/*
 * Keeps the state of a suspended ChainedCollector.invoke: the value it was resumed with, its step
 * label and a saved collector reference. On resume it calls invoke again with itself as the
 * continuation.
 */
package app.coroutines.internal;

import app.coroutines.core.SuspendContinuation;
import app.coroutines.impl.ContinuationBase;

public final class ChainedCollectorContinuation extends ContinuationBase {
    public final ChainedCollector owner;

    public ChainedCollectorContinuation(ChainedCollector chainedCollector, SuspendContinuation completion) {
        super(completion);
        this.owner = chainedCollector;
    }

    public ChainedCollector stateRef;

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit marks this call as a resume and leaves the step number in the low
        // bits unchanged.
        this.label = Integer.MIN_VALUE | this.label;
        return this.owner.invoke(null, this);
    }
}
