/*
 * Keeps the state of a suspended ChannelFlows.emitAll call: the function, receive queue, queue
 * iterator and a flag saved across the suspension.
 */
package app.coroutines.internal;

import app.coroutines.channels.QueueIterator;
import app.coroutines.channels.ReceiveQueue;
import app.coroutines.core.SuspendContinuation;
import app.coroutines.impl.ContinuationBase;

public final class SuspendFlowContinuation extends ContinuationBase {
    public SuspendFunction function;
    public ReceiveQueue collector;
    public QueueIterator slot;
    public boolean flag;

    public SuspendFlowContinuation(SuspendContinuation completion) {
        super(completion);
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Only this continuation carries state into the call here; the other arguments are null
        // and false.
        return ChannelFlows.emitAll(null, null, false, this);
    }
}
