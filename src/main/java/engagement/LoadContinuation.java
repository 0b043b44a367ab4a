package engagement;

import java.io.Serializable;
import java.util.ArrayList;

import app.coroutine.Coroutines;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for SyncWallpaperCatalogUseCase.load, keeping one ArrayList across a suspension.
 */
public final class LoadContinuation extends ContinuationImpl {
    public ArrayList L$0;
    public int label;
    public Object result;
    public final SyncWallpaperCatalogUseCase this$0;

    public LoadContinuation(SyncWallpaperCatalogUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        Object load = this.this$0.load(this);
        // Only a finished result is wrapped in a Result; the suspension marker is returned as is.
        return load == CoroutineSingletons.COROUTINE_SUSPENDED ? load : Coroutines.success(load);
    }
}
