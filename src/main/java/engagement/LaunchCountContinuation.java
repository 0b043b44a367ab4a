package engagement;

import k7.c_2;

/**
 * Keeps the state of recordLaunch between suspensions; invokeSuspend re-enters recordLaunch with
 * this object to resume it.
 */
public final class LaunchCountContinuation extends c_2 {
    public Object result;
    public final EngagementRepository this$0;
    public int label;

    public LaunchCountContinuation(EngagementRepository engagementRepository, c_2 continuation) {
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
