/*
 * Implements one suspending two-argument predicate with two modes, chosen by kind. Mode 0 answers
 * whether a SharingCommand is anything other than START, and WhileSubscribed uses it to drop
 * leading commands. Every other mode answers whether a Recomposer.State is ShutDown. invoke makes
 * a fresh instance through create, which stores the argument in value, and then runs
 * invokeSuspend, which reads that field and returns a boxed Boolean.
 */
package app.flow;

import androidx.compose.runtime.Recomposer;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.SharingCommand;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

public final class StateCheckLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final int kind;

    public StateCheckLambda(int paramCount, Continuation completion, int kind) {
        super(paramCount, completion);
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (kind) {
            case 0:
                // create maps every kind other than 0 to kind 1, so a copy never keeps any other
                // kind number.
                StateCheckLambda lambda = new StateCheckLambda(2, completion, 0);
                lambda.value = value;
                return lambda;
            default:
                StateCheckLambda lambda2 = new StateCheckLambda(2, completion, 1);
                lambda2.value = value;
                return lambda2;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Kind 0 expects a SharingCommand and every other kind a Recomposer.State. A value of the
        // wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                return ((StateCheckLambda)create((SharingCommand) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StateCheckLambda)create((Recomposer.State) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean z = false;
        switch (kind) {
            case 0:
                // A failed result is thrown again before the value is checked.
                ResultKt.throwOnFailure(result);
                // Example: STOP gives true, so dropWhile keeps dropping; the first START gives
                // false and ends the dropping.
                if ((SharingCommand) this.value != SharingCommand.START) {
                    z = true;
                }
                return z;
            default:
                ResultKt.throwOnFailure(result);
                // Only ShutDown gives true; for example, Idle gives false.
                if ((Recomposer.State) this.value == Recomposer.State.ShutDown) {
                    z = true;
                }
                return z;
        }
    }
}
