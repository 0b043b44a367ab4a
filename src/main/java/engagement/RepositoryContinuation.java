package engagement;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.usecase.SelectNextWallpaperUseCase;

/**
 * Resume state for SelectNextWallpaperUseCase.loadAll; it holds no locals, only the label and the delivered
 * result.
 */
public final class RepositoryContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SelectNextWallpaperUseCase this$0;

    public RepositoryContinuation(SelectNextWallpaperUseCase preferencesStore, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = preferencesStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadAll(null, this);
    }
}
