/*
 * Keeps the state of a suspended StateHolderFlow.emit: a function, a value, an AtomicStateHolder
 * slot and a JobHandle saved across the suspension. On resume it re-enters emit with itself.
 */
package app.coroutines.internal;

import app.coroutines.flow.JobHandle;
import app.coroutines.impl.ContinuationBase;
import app.coroutines.intrinsics.SuspendState;

public final class StateHolderFlowContinuation extends ContinuationBase {
    public final StateHolderFlow owner;

    public StateHolderFlowContinuation(StateHolderFlow stateHolderFlow, ContinuationBase completion) {
        super(completion);
        this.owner = stateHolderFlow;
    }

    public StateHolderFlow stateRef;

    public Object result;

    public int label;

    public SuspendFunction function;

    public Object value;

    public AtomicStateHolder flow;

    public JobHandle handler;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The value emit returns is dropped, and this method reports COROUTINE_SUSPENDED to its
        // caller whatever emit did.
        this.owner.emit(null, this);
        return SuspendState.COROUTINE_SUSPENDED;
    }
}
