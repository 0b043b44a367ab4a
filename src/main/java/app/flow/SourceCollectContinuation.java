/*
 * Saves the collector group and label for a suspended collect on the owning flow. Resuming stores
 * the result, sets the sign bit of the label and calls the owner's collect again with a null
 * collector.
 */
package app.flow;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SourceCollectContinuation extends ContinuationImpl {
    public final Flow owner;

    public Object result;
    public int label;

    public FlowCollector group;

    public SourceCollectContinuation(Flow owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.collect(null, this);
    }
}
