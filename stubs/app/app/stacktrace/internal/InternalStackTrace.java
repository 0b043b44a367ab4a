package app.stacktrace.internal;

/** Stand-in: the fixed trace a TrimmedCancellationException of any kind above 1 carries. */
public final class InternalStackTrace {
    public static final StackTraceElement[] STACK_TRACE = new StackTraceElement[0];
}
