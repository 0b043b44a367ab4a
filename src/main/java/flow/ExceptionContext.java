package flow;

import app.context.ContextElement;
import app.context.ContextKey;
import app.context.CoroutineContextKey;
import app.functions.SuspendAction2;

/**
 * Pairs a context with a throwable. Every lookup and combination goes to the wrapped context, so
 * cause never changes any of them.
 */
public final class ExceptionContext implements CoroutineContextKey {

    public final CoroutineContextKey context;
    public final Throwable cause;
    public ExceptionContext(CoroutineContextKey context2, Throwable th) {
        this.context = context2;
        this.cause = th;
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return context.get(key);
    }

    @Override
    public final CoroutineContextKey plus(CoroutineContextKey context2) {
        // The result comes from the wrapped context, so cause is not carried over.
        return context.plus(context2);
    }

    @Override
    public final CoroutineContextKey minusKey(ContextKey key) {
        return context.minusKey(key);
    }

    @Override
    public final Object fold(Object initial, SuspendAction2 operation) {
        return context.fold(initial, operation);
    }
}
