/*
 * Saved progress of ThemeMode.read across a suspension, keeping the transaction type and the
 * ConnectionLease.
 */
package app.db;

import androidx.room.Transactor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingReadContinuation extends ContinuationImpl {
    public Transactor.SQLiteTransactionType database;
    public ConnectionLease lease;
    public Object result;
    public int label;
    public final ThemeMode this$0;

    public SuspendingReadContinuation(ThemeMode themeMode, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = themeMode;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters read with a null argument and this object; the top label bit set above marks a
        // resumption.
        return this.this$0.read(null, this);
    }
}
