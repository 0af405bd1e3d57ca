/*
 * Keeps the state of a suspended ChannelCollector.invoke, with a ProducerHandle saved across the
 * suspension. On resume it calls invoke again with itself.
 */
package app.coroutines.internal;

import app.coroutines.channels.ProducerHandle;
import app.coroutines.impl.ContinuationBase;

public final class ChannelCollectorContinuation extends ContinuationBase {
    public final ChannelCollector owner;

    public ChannelCollectorContinuation(ChannelCollector channelCollector, ContinuationBase completion) {
        super(completion);
        this.owner = channelCollector;
    }

    public ProducerHandle stateRef;

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume and keeps the stored step in the low bits.
        this.label |= Integer.MIN_VALUE;
        return owner.invoke(null, this);
    }
}
