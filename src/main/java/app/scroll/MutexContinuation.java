/*
 * Keeps the suspended state of ScrollMutexUtils.awaitEvent between resumptions: the label, the
 * pointer scope and the last result.
 */
package app.scroll;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MutexContinuation extends ContinuationImpl {

    public int label;
    public AwaitPointerEventScope scope;
    public Object result;

    public MutexContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this frame as resumed. awaitEvent, re-entered with this
        // frame, can then continue from the saved label and scope instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return ScrollMutexUtils.awaitEvent(null, this);
    }
}
