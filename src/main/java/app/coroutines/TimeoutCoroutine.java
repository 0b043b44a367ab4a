package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.TimeoutCancellationException;
import kotlinx.coroutines.internal.ScopeCoroutine;

/**
 * Coroutine that runs with the context of the continuation it wraps; timeMillis appears in its
 * debug name and timeout message.
 */
public final class TimeoutCoroutine extends ScopeCoroutine implements Runnable {
    public final long timeMillis;

    public TimeoutCoroutine(long timeMillis, ContinuationImpl continuationImpl) {
        super(continuationImpl.getContext(), continuationImpl);
        this.timeMillis = timeMillis;
    }

    // kotlinx's nameString is internal, so its JVM name carries the module suffix.
    @Override
    public final String nameString$kotlinx_coroutines_core() {
        return super.nameString$kotlinx_coroutines_core() + "(timeMillis=" + this.timeMillis + ")";
    }

    /**
     * When run, first looks up the context's Delay (its diagnostics would word the message), then
     * cancels with a TimeoutCancellationException.
     */
    @Override // java.lang.Runnable
    public final void run() {
        DelayKt.getDelay(getContext());
        cancelCoroutine(new TimeoutCancellationException("Timed out waiting for " + this.timeMillis + " ms", this));
    }
}
