/*
 * Saves the state of a suspended collect on the owning flow. Besides the source, collector and
 * label, it keeps a timeout in milliseconds and a caught Throwable. Resuming stores the result,
 * sets the sign bit of the label and calls the owner's collect again, passing a null collector.
 */
package app.flow;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ErrorCollectContinuation extends ContinuationImpl {
    public final Flow owner;

    public Object result;
    public int label;

    public Flow source;
    public FlowCollector collector;
    public long timeout;
    public Throwable error;

    public ErrorCollectContinuation(Flow owner, Continuation completion) {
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
