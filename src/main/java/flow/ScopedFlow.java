package flow;

import kotlinx.coroutines.channels.BufferOverflow;
import app.context.CoroutineContextKey;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutine.CoroutineIntrinsics;
import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.functions.ComposeSlotRenderer;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class ScopedFlow extends TimeOfDay {

    /**
     * The constructor casts block, so a block that is not a SuspendLambda fails with
     * ClassCastException.
     */
    public final SuspendLambda block;

    public ScopedFlow(ComposeSlotRenderer block, Flow upstream, CoroutineContextKey context, int capacity, BufferOverflow overflow) {
        super(upstream, context, capacity, overflow);
        this.block = (SuspendLambda) block;
    }

    @Override
    public final MessageCallback create(CoroutineContextKey context, int capacity, BufferOverflow overflow) {
        // Casts back so the same constructor can be reused with the same upstream and block.
        return new ScopedFlow((ComposeSlotRenderer) block, flow, context, capacity, overflow);
    }

    @Override
    public final Object collectInto(FlowCollector collector, Continuation continuation) {
        Object scope = CoroutineLauncher.coroutineScope(
                new SlotState(this, collector, null),
                continuation
        );
        // Returns the suspension marker when the scope suspends; any finished result becomes Unit.
        return scope == CoroutineIntrinsics.COROUTINE_SUSPENDED ? scope : Unit.INSTANCE;
    }
}
