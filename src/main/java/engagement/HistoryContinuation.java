package engagement;

import me.eldevia.vanderwaals.data.entity.WallpaperHistory;

import app.coroutine.Coroutines;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for HistoryRecorder.record, keeping the history entry, action, a long and a float.
 */
public final class HistoryContinuation extends ContinuationImpl {
    public WallpaperHistory L$0;
    public WallpaperAction L$1;
    public long J$0;
    public float F$0;
    public Object result;
    public int label;
    public final HistoryRecorder this$0;

    public HistoryContinuation(HistoryRecorder historyRecorder, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = historyRecorder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        Object record = this.this$0.record(null, this);
        // The suspension marker is returned unwrapped; other results go into a new Result.
        return record == CoroutineSingletons.COROUTINE_SUSPENDED ? record : Coroutines.success(
                record);
    }
}
