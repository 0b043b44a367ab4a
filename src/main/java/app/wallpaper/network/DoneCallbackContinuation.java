/*
 * Suspend lambda whose body calls the owner's onDone callback, if set, and returns Unit. invoke
 * makes a fresh copy through create with the same owner and runs that copy's invokeSuspend
 * directly; the body has no suspension point, so it finishes before invoke returns. Both kind
 * branches run the same code.
 */
package app.wallpaper.network;

import app.coroutines.DispatcherProvider;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Корутина, вызывающая [DownloadOwner.onDone], если он задан.
 */
public final class DoneCallbackContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final DownloadOwner owner;

    public DoneCallbackContinuation(DownloadOwner owner, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // value is ignored and any kind other than 0 becomes 1, e.g. kind 7 yields a copy with
        // kind 1.
        switch (kind) {
            case 0:
                return new DoneCallbackContinuation(owner, completion, 0);
            default:
                return new DoneCallbackContinuation(owner, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int kind = this.kind;
        // The scope must be a DispatcherProvider, or the cast throws ClassCastException.
        DispatcherProvider provider = (DispatcherProvider) scope;
        Continuation continuation = (Continuation) completion;
        switch (kind) {
            case 0: {
                DoneCallbackContinuation next = (DoneCallbackContinuation) create(provider, continuation);
                Unit unit = Unit.INSTANCE;
                next.invokeSuspend(unit);
                return unit;
            }
            default: {
                DoneCallbackContinuation next = (DoneCallbackContinuation) create(provider, continuation);
                Unit unit = Unit.INSTANCE;
                next.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0: {
                // A failed result is rethrown before onDone runs.
                ResultKt.throwOnFailure(result);
                // onDone is read when the body runs, not when the lambda is created, so a later
                // change to the owner takes effect.
                Function0 onDone = this.owner.onDone;
                if (onDone != null) {
                    onDone.invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure(result);
                Function0 onDone = this.owner.onDone;
                if (onDone != null) {
                    onDone.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
