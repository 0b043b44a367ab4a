/*
 * Suspend lambda that prepares the given SQL on the GroupResult's connection and passes the
 * statement to the block. It returns whatever the block returns. The statement is closed both when
 * the block returns and when it throws. The body never suspends, so it finishes during the call
 * that starts it.
 */
package app.db;

import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;
import kotlin.jdk7.AutoCloseableKt;

public final class TransactionLambda extends SuspendLambda implements Function1<Object, Object> {
    public final Function1 $block;
    public final String $sql;
    public final GroupResult this$0;

    public TransactionLambda(GroupResult groupResult, String str, Function1 block, Continuation continuation) {
        super(1, continuation);
        this.this$0 = groupResult;
        this.$sql = str;
        this.$block = block;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new TransactionLambda(this.this$0, this.$sql, this.$block, continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each invoke makes a fresh copy through create, bound to the caller's continuation, and
        // runs its body at once.
        return ((TransactionLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the lambda was started with a failure result, that failure is rethrown before any
        // statement is prepared.
        ResultKt.throwOnFailure(obj);
        SQLiteStatement statement = this.this$0.db.prepare(this.$sql);
        Object objInvoke;
        try {
            objInvoke = this.$block.invoke(statement);
        } catch (Throwable th) {
            // On failure the statement is closed with the thrown error as cause, so an error from
            // close becomes suppressed instead of hiding the original, which is then rethrown.
            try {
                throw th;
            } finally {
                AutoCloseableKt.closeFinally(statement, th);
            }
        }
        // On success the statement is closed with no cause, so an error from close itself
        // propagates to the caller.
        AutoCloseableKt.closeFinally(statement, null);
        return objInvoke;
    }
}
