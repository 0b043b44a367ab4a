/*
 * Resumable frame for waitForUpOrCancellation. invokeSuspend stores the result, sets the label's
 * sign bit and calls waitForUpOrCancellation again with this frame.
 */
package app.scroll;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEventPass;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved frame for Compose's waitForUpOrCancellation, holding scope and state across suspensions.
 */
public final class ViewModelContinuation extends ContinuationImpl {

    public AwaitPointerEventScope scope;
    public int label;
    public PointerEventPass state;
    public Object result;

    public ViewModelContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so the call continues from the saved scope and pass rather
        // than from its null arguments.
        this.label |= Integer.MIN_VALUE;
        return TapGestureDetectorKt.waitForUpOrCancellation(null, null, this);
    }

}
