/*
 * Saved progress of GroupResult.query across a suspension, keeping the SQL text and the block.
 */
package app.db;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class SuspendingSqlContinuation extends ContinuationImpl {
    public Function1 block;
    public Object result;
    public int label;
    public String sql;
    public final GroupResult this$0;

    public SuspendingSqlContinuation(GroupResult groupResult, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = groupResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters query with null arguments; the top label bit set above flags the resumption.
        return this.this$0.query(null, null, this);
    }
}
