package app.flow;

import compose.node.RecomposerState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import functions.SuspendAction2;

import kotlin.coroutines.Continuation;

import util.CoroutineUtils;

public final class StateCheckLambda extends SuspendLambda implements SuspendAction2 {
    public Object value;
    public final int kind;

    public StateCheckLambda(int paramCount, Continuation completion, int kind) {
        super(paramCount, completion);
        this.kind = kind;
    }

    /**
     * Each call returns a fresh lambda holding its own value, so a shared instance is never
     * mutated. The kind carries over.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (kind) {
            case 0:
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
        // Kind 0 expects a StartCommand and every other kind a RecomposerState. A value of the
        // wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                return ((StateCheckLambda)create((StartCommand) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StateCheckLambda)create((RecomposerState) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean z = false;
        // Kind 0 is true for every command except START. Other kinds are true only for ShutDown.
        switch (kind) {
            case 0:
                CoroutineUtils.throwOnFailure(result);
                if ((StartCommand) this.value != StartCommand.START) {
                    z = true;
                }
                return z;
            default:
                CoroutineUtils.throwOnFailure(result);
                if ((RecomposerState) this.value == RecomposerState.ShutDown) {
                    z = true;
                }
                return z;
        }
    }
}
