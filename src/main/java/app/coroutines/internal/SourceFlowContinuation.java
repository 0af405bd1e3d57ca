/*
 * Keeps the state of a suspended SourceFlow.emit, saving a SharedFlowState across the suspension.
 * When resumed, it calls emit again with itself as the continuation.
 */
package app.coroutines.internal;

import app.coroutines.impl.ContinuationBase;
import app.coroutines.shared.SharedFlowState;

public final class SourceFlowContinuation extends ContinuationBase {
    public final SourceFlow owner;

    public SourceFlowContinuation(SourceFlow sourceFlow, ContinuationBase completion) {
        super(completion);
        this.owner = sourceFlow;
    }

    public SharedFlowState stateRef;

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume while the low bits keep the step.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
