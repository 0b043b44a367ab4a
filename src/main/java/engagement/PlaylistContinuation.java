/*
 * Carries a String, a List, the label and the delivered result for PlaylistSource.load;
 * invokeSuspend saves the result, flags the label and re-enters load with a null first argument
 * and itself, returning load's value directly.
 */
package engagement;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlaylistContinuation extends ContinuationImpl {
    public String L$0;
    public List L$1;
    public int label;
    public Object result;
    public final PlaylistSource this$0;

    public PlaylistContinuation(PlaylistSource playlistSource, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = playlistSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
