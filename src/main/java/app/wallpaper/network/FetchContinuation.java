/*
 * Resumption state for a suspended download call: it keeps the resumed result and label and
 * re-enters download with itself as the continuation.
 */
package app.wallpaper.network;

import app.coroutine.Coroutines;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Продолжение приостановленного вызова [SegmentedDownloader.download].
 */
public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SegmentedDownloader owner;

    public FetchContinuation(SegmentedDownloader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks the re-entry as a resume, not a fresh call.
        label |= Integer.MIN_VALUE;
        Object outcome = owner.download(null, null, this);
        // Non-suspended outcomes are wrapped by Coroutines.success.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Coroutines.success(outcome);
    }
}
