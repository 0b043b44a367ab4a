/*
 * Saved progress of SuspendingTask.perform across a suspension. Resuming stores the result, sets
 * the top label bit to flag the resumption and calls perform again with this object.
 */
package app.db;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PerformContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendingTask this$0;

    public PerformContinuation(SuspendingTask suspendingTask, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = suspendingTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.perform(this);
    }
}
