package app.flow;

import androidx.room.p_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Keeps the source, collector, timeout and error across suspensions, so that a re-entered
 * owner.collect can resume where it stopped.
 */
public final class ErrorCollectContinuation extends ContinuationImpl {
    public final p_2 owner;

    public Object result;
    public int label;

    public p_2 source;
    public ValueCollector collector;
    public long timeout;
    public Throwable error;

    public ErrorCollectContinuation(p_2 owner, Continuation completion) {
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
