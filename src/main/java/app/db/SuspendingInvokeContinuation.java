/*
 * Saved progress of ThemeMode.runBlock across a suspension, holding a value, a Throwable and a
 * saved int.
 */
package app.db;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingInvokeContinuation extends ContinuationImpl {
    public Object value;
    public Throwable error;
    public int savedState;
    public Object result;
    public int label;
    public final ThemeMode this$0;

    public SuspendingInvokeContinuation(ThemeMode themeMode, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = themeMode;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes nulls; the top label bit set just above tells runBlock that this is a
        // resumption.
        return this.this$0.runBlock(null, null, this);
    }
}
