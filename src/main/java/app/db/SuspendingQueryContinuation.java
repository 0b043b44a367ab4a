/*
 * Saved progress of GroupResult.execute across a suspension, with one saved int.
 */
package app.db;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingQueryContinuation extends ContinuationImpl {
    public int savedState;
    public Object result;
    public int label;
    public final GroupResult this$0;

    public SuspendingQueryContinuation(GroupResult groupResult, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = groupResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resuming re-enters execute with null arguments; the top label bit set above marks the
        // call as a resumption.
        return this.this$0.execute(null, null, this);
    }
}
