/*
 * A channel-flow operator that runs a stored three-argument suspend block over its upstream,
 * inside a fresh coroutine scope for each collection. Fusing with new context, capacity or
 * overflow settings builds a new instance with the same block and upstream.
 */
package flow;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.internal.ChannelFlow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperator;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class ScopedFlow extends ChannelFlowOperator {

    public final SuspendLambda block;

    public ScopedFlow(Function3 block, Flow upstream, CoroutineContext context, int capacity, BufferOverflow overflow) {
        super(upstream, context, capacity, overflow);
        // The block must be a SuspendLambda, or this cast throws ClassCastException during
        // construction.
        this.block = (SuspendLambda) block;
    }

    @Override
    public final ChannelFlow create(CoroutineContext context, int capacity, BufferOverflow overflow) {
        // The stored block is cast back to Function3 so the new instance passes through the same
        // constructor check.
        return new ScopedFlow((Function3) block, flow, context, capacity, overflow);
    }

    @Override
    public final Object flowCollect(FlowCollector collector, Continuation continuation) {
        // Each collection builds a new SlotState from this operator and the collector;
        // coroutineScope returns only after the children it starts finish.
        Object scope = CoroutineScopeKt.coroutineScope(
                new SlotState(this, collector, null),
                continuation
        );
        // The suspended marker passes up unchanged; any finished scope result is reported as Unit.
        return scope == CoroutineSingletons.COROUTINE_SUSPENDED ? scope : Unit.INSTANCE;
    }
}
