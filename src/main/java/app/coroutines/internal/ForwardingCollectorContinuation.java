/*
 * Keeps the resume value and step label of a suspended ForwardingCollector.invoke. When the
 * coroutine resumes, it calls invoke again with itself as the continuation.
 */
package app.coroutines.internal;

import app.coroutines.core.SuspendContinuation;
import app.coroutines.impl.ContinuationBase;

public final class ForwardingCollectorContinuation extends ContinuationBase {
    public final ForwardingCollector owner;

    public ForwardingCollectorContinuation(ForwardingCollector forwardingCollector, SuspendContinuation completion) {
        super(completion);
        this.owner = forwardingCollector;
    }

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume and does not disturb the step in the low bits.
        this.label |= Integer.MIN_VALUE;
        return owner.invoke(null, this);
    }
}
