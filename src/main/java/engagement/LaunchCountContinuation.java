/*
 * Carries the label and delivered result for EngagementRepository.recordLaunch; invokeSuspend
 * saves the result, flags the label and calls recordLaunch again with itself, returning what it
 * returns without wrapping it in a Result.
 */
package engagement;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LaunchCountContinuation extends ContinuationImpl {
    public Object result;
    public final EngagementRepository this$0;
    public int label;

    public LaunchCountContinuation(EngagementRepository engagementRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = engagementRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.recordLaunch(this);
    }
}
