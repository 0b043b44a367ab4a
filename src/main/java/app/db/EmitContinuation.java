/*
 * Saved progress of SlotState.emit across a suspension: the result, a state word and the
 * collector.
 */
package app.db;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public FlowCollector collector;
    public final SlotState this$0;

    public EmitContinuation(SlotState slotState, Continuation continuation) {
        super(continuation);
        this.this$0 = slotState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit flags a resumption, so emit is re-entered with this object and a null value.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
