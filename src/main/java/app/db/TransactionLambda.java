package app.db;

import base.Results;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import sqlite.DbStatement;
import support.AutoCloseables;

public final class TransactionLambda extends SuspendLambda implements Function1 {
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
        // Every invoke builds a fresh instance through create and runs it straight away.
        return ((TransactionLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before any statement is prepared.
        Results.throwOnFailure(obj);
        DbStatement statement = this.this$0.db.prepare(this.$sql);
        Object objInvoke;
        try {
            objInvoke = this.$block.invoke(statement);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                // The statement is closed even when block throws, and closeFinally receives the
                // original error.
                AutoCloseables.closeFinally(statement, th);
            }
        }
        // On the normal path the statement is closed before the block's result is returned.
        AutoCloseables.closeFinally(statement, null);
        return objInvoke;
    }
}
