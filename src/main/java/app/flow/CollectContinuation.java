/*
 * Saves the state of a suspended collect call on the owning flow: the source, the collector, the
 * label and the last result. When resumed, it records the result, sets the sign bit of the label
 * and calls the owner's collect again with this object.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectContinuation extends ContinuationImpl {
    public final Flow owner;

    public Object result;
    public int label;

    public Flow source;
    public FlowCollector collector;

    public CollectContinuation(Flow owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The collect call below passes null for the collector, so the resumed call has to get its
        // collector and source from the fields saved here.
        this.label |= Integer.MIN_VALUE;
        return owner.collect(null, this);
    }
}
