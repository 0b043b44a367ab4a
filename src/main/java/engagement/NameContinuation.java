package engagement;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.usecase.SelectNextWallpaperUseCase;

/**
 * Resume state for SelectNextWallpaperUseCase.getName, keeping one String across a suspension; resumes by
 * re-entering getName with this.
 */
public final class NameContinuation extends ContinuationImpl {
    public String L$0;
    public Object result;
    public int label;
    public final SelectNextWallpaperUseCase this$0;

    public NameContinuation(SelectNextWallpaperUseCase preferencesStore, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = preferencesStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getName(null, this);
    }
}
