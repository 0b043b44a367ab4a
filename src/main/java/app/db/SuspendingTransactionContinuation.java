/*
 * Saved progress of ThemeMode.c across a suspension, holding the block, the name and the
 * ConnectionLease.
 */
package app.db;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class SuspendingTransactionContinuation extends ContinuationImpl {
    public Function1 block;
    public String name;
    public ConnectionLease lease;
    public Object result;
    public int label;
    public final ThemeMode this$0;

    public SuspendingTransactionContinuation(ThemeMode themeMode, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = themeMode;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters c with null arguments; the top label bit set just before marks a resumption.
        return this.this$0.c(null, null, this);
    }
}
