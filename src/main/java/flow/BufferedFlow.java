/*
 * A channel-flow operator that collects its upstream flow straight into the downstream collector
 * and, when fused with new settings, builds a fresh instance over the same upstream.
 */
package flow;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlinx.coroutines.flow.internal.ChannelFlow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperator;

import kotlin.coroutines.Continuation;

public final class BufferedFlow extends ChannelFlowOperator {

    /**
     * Bits in flags swap an argument for a fixed value: 2 gives an empty context, 4 gives capacity
     * -3, and 8 gives SUSPEND overflow; for example, flags 6 keeps only onBufferOverflow.
     */
    public BufferedFlow(Flow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow, int flags) {
        super(
                flow,
                (flags & 2) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (flags & 4) != 0 ? -3 : capacity,
                (flags & 8) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow
        );
    }

    @Override
    public final Flow dropChannelOperators() {
        // Returns the bare upstream, so removing channel operators drops this operator's buffering
        // settings.
        return flow;
    }

    @Override
    public final ChannelFlow create(CoroutineContext context2, int capacity, BufferOverflow bufferOverflow1) {
        return new BufferedFlow(flow, context2, capacity, bufferOverflow1);
    }

    @Override
    public final Object flowCollect(FlowCollector collector, Continuation continuation) {
        Object collect = flow.collect(collector, continuation);
        // The suspended marker passes up unchanged so the caller suspends; any finished result
        // becomes Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }

    public BufferedFlow(Flow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(flow, context, capacity, onBufferOverflow);
    }
}
