/*
 * Suspend lambda that scrolls a ScrollConsumer's state by a fixed packed delta as source 1. create
 * copies the delta into a fresh instance bound to the consumer, and invoke builds that copy and
 * runs its body at once.
 */
package app.scroll;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ScrollDeltaContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final long delta;
    public Object consumer;

    public ScrollDeltaContinuation(long j, Continuation continuation) {
        super(2, continuation);
        this.delta = j;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ScrollDeltaContinuation lambda = new ScrollDeltaContinuation(this.delta, continuation);
        lambda.consumer = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object p, Object c) {
        ScrollDeltaContinuation lambda = (ScrollDeltaContinuation) create((ScrollConsumer) p, (Continuation) c);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so it completes in this single call and Unit is returned
        // directly.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object arg1) {
        // A failed result is rethrown before any scrolling happens.
        ResultKt.throwOnFailure(arg1);
        ScrollState state = ((ScrollConsumer) consumer).scrollState;
        // The consumed amount that performScroll returns is discarded.
        state.performScroll(state.scrollScope, this.delta, 1);
        return Unit.INSTANCE;
    }
}
