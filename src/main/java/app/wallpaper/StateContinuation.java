/*
 * Suspension frame for WallpaperRepository.loadPage, holding a page, the label and the result
 * across suspensions.
 */
package app.wallpaper;

import app.page.Page;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {

    public int label;
    public final WallpaperRepository owner;
    public Page page;
    public Object result;

    public StateContinuation(WallpaperRepository arg1, ContinuationImpl arg2) {
        super(arg2);
        this.owner = arg1;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the resume bit lets loadPage continue from the state saved here.
        label |= 0x80000000;
        return owner.loadPage(this);
    }
}
