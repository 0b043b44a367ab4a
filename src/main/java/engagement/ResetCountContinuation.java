/*
 * Carries the label and delivered result for EngagementRepository.resetCounts; invokeSuspend saves
 * the result, flags the label and re-enters resetCounts with itself, passing its return value back
 * without wrapping it.
 */
package engagement;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResetCountContinuation extends ContinuationImpl {
    public Object result;
    public final EngagementRepository this$0;
    public int label;

    public ResetCountContinuation(EngagementRepository engagementRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = engagementRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resetCounts(this);
    }
}
