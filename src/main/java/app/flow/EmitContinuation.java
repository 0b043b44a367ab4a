/*
 * Saves the state of a suspended emit on the owning collector: the target collector, the value and
 * the label. Resuming stores the incoming value, sets the sign bit of the label and calls the
 * owner's emit again with this object.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation extends ContinuationImpl {

    public FlowCollector collector;
    public Object value;
    public int label;
    public final FlowCollector owner;

    public EmitContinuation(FlowCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
