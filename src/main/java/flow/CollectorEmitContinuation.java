/*
 * A continuation frame for a suspending emit: when resumed, it keeps the result and calls the
 * outer collector's emit again with itself.
 */
package flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectorEmitContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public final FlowCollector outer;

    public CollectorEmitContinuation(FlowCollector outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the result, flags the resumption and re-enters emit.
        this.result = result;
        // The sign bit is set on top of any existing state bits, and the low bits stay intact.
        this.stateBits |= Integer.MIN_VALUE;
        return outer.emit(null, this);
    }
}
