/*
 * Wraps a continuation under a different coroutine context: resumption goes to the wrapped
 * continuation, getContext reports the supplied context, and the debug frame chain links to the
 * wrapped continuation when it is a stack frame.
 */
package flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

import kotlin.coroutines.Continuation;

public final class DelegatingContinuation implements Continuation, CoroutineStackFrame {

    public final CoroutineContext context;
    public final Continuation delegate;

    public DelegatingContinuation(CoroutineContext context, Continuation delegate) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override // kotlin.coroutines.Continuation
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation continuation = this.delegate;
        // A wrapped continuation that is not a stack frame ends the debug chain here with null.
        if (!(continuation instanceof CoroutineStackFrame)) {
            return null;
        }
        CoroutineStackFrame coroutineStackFrame = (CoroutineStackFrame) continuation;
        return coroutineStackFrame;
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        // Adds no stack element of its own to debug traces.
        return null;
    }

    @Override // kotlin.coroutines.Continuation
    public final void resumeWith(Object result) {
        // Forwards the result or failure unchanged; nothing is checked or recorded here.
        this.delegate.resumeWith(result);
    }
}
