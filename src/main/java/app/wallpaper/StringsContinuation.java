/*
 * Suspension frame for WallpaperRepository.computeResult, saving a tag, a name and a float array
 * between suspensions.
 */
package app.wallpaper;

import app.coroutine.Coroutines;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringsContinuation extends ContinuationImpl {

    public int label;
    public final WallpaperRepository owner;
    public String tag;
    public String name;
    public float[] values;
    public Object result;

    public StringsContinuation(WallpaperRepository arg1, ContinuationImpl arg2) {
        super(arg2);
        this.owner = arg1;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // computeResult is resumed with this frame after the label is flagged.
        Object obj = owner.computeResult(null, null, null, this);
        // The suspension marker is returned as it is, while a completed value is wrapped by
        // Coroutines.success.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Coroutines.success(obj);
    }
}
