package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import internal.AbstractCoroutine;

/**
 * Coroutine that runs with the context of the continuation it wraps; timeMillis appears in its
 * debug name and timeout message.
 */
public final class TimeoutCoroutine extends AbstractCoroutine implements Runnable {
    public final long timeMillis;

    public TimeoutCoroutine(long timeMillis, ContinuationImpl continuationImpl) {
        super(continuationImpl.getContext(), continuationImpl);
        this.timeMillis = timeMillis;
    }

    @Override
    public final String nameString() {
        return super.nameString() + "(timeMillis=" + this.timeMillis + ")";
    }

    /**
     * When run, first passes the continuation to CoroutineLauncher.launch, then cancels with a
     * TimeoutCancellation.
     */
    @Override // java.lang.Runnable
    public final void run() {
        CoroutineLauncher.launch(this.continuation);
        cancelCoroutine(new TimeoutCancellation("Timed out waiting for " + this.timeMillis + " ms", this));
    }
}
