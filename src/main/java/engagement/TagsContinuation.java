package engagement;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.usecase.SelectNextWallpaperUseCase;

/**
 * Resume state for SelectNextWallpaperUseCase.getTags, keeping one List across a suspension; resumes by
 * re-entering getTags with this.
 */
public final class TagsContinuation extends ContinuationImpl {
    public List L$0;
    public Object result;
    public int label;
    public final SelectNextWallpaperUseCase this$0;

    public TagsContinuation(SelectNextWallpaperUseCase preferencesStore, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = preferencesStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getTags(null, this);
    }
}
