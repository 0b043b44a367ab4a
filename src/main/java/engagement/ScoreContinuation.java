package engagement;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.usecase.SelectNextWallpaperUseCase;

/**
 * Resume state for SelectNextWallpaperUseCase.updateScore, keeping one float across a suspension; resumes by
 * re-entering updateScore with this.
 */
public final class ScoreContinuation extends ContinuationImpl {
    public float F$0;
    public Object result;
    public int label;
    public final SelectNextWallpaperUseCase this$0;

    public ScoreContinuation(SelectNextWallpaperUseCase preferencesStore, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = preferencesStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateScore(null, null, this);
    }
}
