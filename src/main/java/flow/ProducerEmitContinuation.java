/*
 * A continuation frame for a suspending emit that keeps a collector and an argument between
 * suspensions; on resume it saves the result and calls the outer emit again with itself.
 */
package flow;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ProducerEmitContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public Object savedArg;
    public Object savedResult;
    public int stateBits;
    public final FlowCollector outer;

    public ProducerEmitContinuation(FlowCollector outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the result, flags the resumption and re-enters emit.
        this.savedResult = result;
        // The sign bit is added to the existing state bits without clearing the low ones.
        this.stateBits |= Integer.MIN_VALUE;
        return outer.emit(null, this);
    }
}
