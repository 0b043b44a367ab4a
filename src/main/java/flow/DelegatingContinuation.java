package flow;

import app.context.CoroutineContextKey;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

import kotlin.coroutines.Continuation;

/**
 * Changes the context the delegate's callers see, while every result goes straight to the
 * delegate.
 */
public final class DelegatingContinuation implements Continuation, CoroutineStackFrame {

    public final CoroutineContextKey context;
    public final Continuation delegate;

    public DelegatingContinuation(CoroutineContextKey context, Continuation delegate) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override // kotlin.coroutines.Continuation
    public final CoroutineContextKey getContext() {
        return this.context;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation continuation = this.delegate;
        if (!(continuation instanceof CoroutineStackFrame)) {
            return null;
        }
        CoroutineStackFrame coroutineStackFrame = (CoroutineStackFrame) continuation;
        return coroutineStackFrame;
    }

    @Override // kotlin.coroutines.Continuation
    public final void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }
}
