/*
 * Resumable frame for awaitFirstDown. invokeSuspend stores the result, sets the label's sign bit
 * and calls awaitFirstDown again with this frame.
 */
package app.scroll;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEventPass;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved frame for Compose's awaitFirstDown, keeping flag, scope and state across suspensions.
 */
public final class StopContinuation extends ContinuationImpl {

    public boolean flag;
    public int label;
    public AwaitPointerEventScope scope;
    public PointerEventPass state;
    public Object result;

    public StopContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so awaitFirstDown continues from the saved flag, scope and
        // pass rather than from its arguments.
        this.label |= Integer.MIN_VALUE;
        return TapGestureDetectorKt.awaitFirstDown(null, false, null, this);
    }
}
