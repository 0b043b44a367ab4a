/*
 * Saved progress of ThemeMode.write, holding a success flag and the ConnectionLease.
 */
package app.db;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingWriteContinuation extends ContinuationImpl {
    public boolean success;
    public ConnectionLease lease;
    public Object result;
    public int label;
    public final ThemeMode this$0;

    public SuspendingWriteContinuation(ThemeMode themeMode, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = themeMode;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumes write with false and this object; the top label bit set above marks the
        // resumption.
        return this.this$0.write(false, this);
    }
}
