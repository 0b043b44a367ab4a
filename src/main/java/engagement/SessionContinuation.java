/*
 * Carries two longs, two doubles, a WallpaperQuality, the label and the delivered result for
 * EngagementRepository.recordSession; invokeSuspend saves the result, flags the label and
 * re-enters recordSession with itself, returning its value as is.
 */
package engagement;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {
    public long J$0;
    public long J$1;
    public WallpaperQuality L$0;
    public double D$0;
    public double D$1;
    public Object result;
    public int label;
    public final EngagementRepository this$0;

    public SessionContinuation(EngagementRepository engagementRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = engagementRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.recordSession(this);
    }
}
