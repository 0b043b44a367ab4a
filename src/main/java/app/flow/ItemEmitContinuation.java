/*
 * Saves the state of a suspended emit on the owning collector: the collector, the current item,
 * the resume value and the label. Resuming stores the value, sets the sign bit of the label and
 * calls the owner's emit again with this object.
 */
package app.flow;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ItemEmitContinuation extends ContinuationImpl {
    public final FlowCollector owner;

    public Object value;
    public int label;

    public FlowCollector collector;
    public Object item;

    public ItemEmitContinuation(FlowCollector owner, Continuation completion) {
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
