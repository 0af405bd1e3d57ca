/*
 * Keeps the state of a suspended RetryFlow.emit, meaning a flow reference, a timeout, a function
 * and the last error, across a suspension. On resume it calls emit on parent again with itself.
 */
package app.coroutines.internal;

import app.coroutines.impl.ContinuationBase;

public final class RetryFlowContinuation extends ContinuationBase {
    public final RetryFlow parent;

    public RetryFlowContinuation(RetryFlow retryFlow, ContinuationBase completion) {
        super(completion);
        this.parent = retryFlow;
    }

    public Object result;

    public int label;

    public RetryFlow owner;

    public long timeout;

    public SuspendFunction function;

    public Throwable error;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return parent.emit(null, this);
    }
}
