/*
 * Saves the state of a suspended emit on the owning collector: an extra state object, a collector
 * group, the value and the label. Resuming stores the value, sets the sign bit of the label and
 * calls the owner's emit again with this continuation.
 */
package app.flow;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitValueContinuation extends ContinuationImpl {
    public Object state;
    public FlowCollector group;
    public Object value;
    public int label;
    public final FlowCollector owner;

    public EmitValueContinuation(FlowCollector owner, Continuation completion) {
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
