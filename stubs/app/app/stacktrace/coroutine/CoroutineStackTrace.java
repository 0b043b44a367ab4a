package app.stacktrace.coroutine;

/** Stand-in: the fixed trace a TrimmedCancellationException of kind 1 carries. */
public final class CoroutineStackTrace {
    public static final StackTraceElement[] STACK_TRACE = new StackTraceElement[0];
}
