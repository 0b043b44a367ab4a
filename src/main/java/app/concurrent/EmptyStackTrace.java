/*
 * Shares one zero-length trace array for exceptions that record no frames.
 */
package app.concurrent;

public abstract class EmptyStackTrace {
    public static final StackTraceElement[] EMPTY_STACK_TRACE_ELEMENTS = new StackTraceElement[0];
}
