/*
 * A coroutine context that pairs a throwable with another context and hands every lookup,
 * addition, removal and fold to that inner context.
 */
package flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ExceptionContext implements CoroutineContext {

    public final CoroutineContext context;
    public final Throwable cause;
    public ExceptionContext(CoroutineContext context2, Throwable th) {
        this.context = context2;
        this.cause = th;
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return context.get(key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context2) {
        // The result is the inner context plus the argument, so the stored throwable is not
        // carried into it.
        return context.plus(context2);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        // Removing a key likewise returns a plain inner-derived context, not an ExceptionContext.
        return context.minusKey(key);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return context.fold(initial, operation);
    }
}
