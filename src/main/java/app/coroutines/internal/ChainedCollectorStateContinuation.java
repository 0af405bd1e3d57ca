/*
 * Keeps the state of a suspended ChainedCollector.invoke, including a pending function and value.
 * On resume it stores the result and calls invoke again with itself as the continuation.
 */
package app.coroutines.internal;

import app.coroutines.core.SuspendContinuation;
import app.coroutines.impl.ContinuationBase;

public final class ChainedCollectorStateContinuation extends ContinuationBase {
    public final ChainedCollector owner;

    public ChainedCollectorStateContinuation(ChainedCollector chainedCollector, SuspendContinuation completion) {
        super(completion);
        this.owner = chainedCollector;
    }

    public Object result;

    public int label;

    public SuspendFunction function;
    public Object value;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume and leaves the step number in the low bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
