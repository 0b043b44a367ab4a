/*
 * Suspension frame for WallpaperRepository.loadPageResult, saving a page between suspensions.
 */
package app.wallpaper;

import app.page.Page;
import app.coroutine.Coroutines;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {

    public Page page;
    public int label;
    public final WallpaperRepository owner;
    public Object result;

    public ResultContinuation(WallpaperRepository p_owner, ContinuationImpl completion) {
        super(completion);
        owner = p_owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit marks a resume, so loadPageResult takes its saved state from this frame.
        label |= 0x80000000;
        Object obj = owner.loadPageResult(this);
        // The suspended marker must pass through unwrapped; any finished value is wrapped in a Result.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Coroutines.success(obj);
    }
}
