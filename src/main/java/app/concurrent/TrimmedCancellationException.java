/*
 * CancellationException base whose trace is set from a fixed array picked by kind instead of
 * capturing the current call stack.
 */
package app.concurrent;

import app.stacktrace.coroutine.CoroutineStackTrace;
import app.stacktrace.internal.InternalStackTrace;

public abstract class TrimmedCancellationException extends java.util.concurrent.CancellationException {
    public final int kind;

    public TrimmedCancellationException(String msg, int kind) {
        super(msg);
        this.kind = kind;
        // Throwable's constructor called fillInStackTrace() before kind was set: set the trace again.
        fillInStackTrace();
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Kind 0 gives no frames, kind 1 the coroutine trace and any other value the internal
        // trace; during Throwable's constructor kind still reads 0.
        switch (kind) {
            case 0:
                setStackTrace(EmptyStackTrace.EMPTY_STACK_TRACE_ELEMENTS);
                return this;
            case 1:
                setStackTrace(CoroutineStackTrace.STACK_TRACE);
                return this;
            default:
                setStackTrace(InternalStackTrace.STACK_TRACE);
                return this;
        }
    }
}
