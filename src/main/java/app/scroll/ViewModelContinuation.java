package app.scroll;

import app.gesture.GestureUtils;
import app.input.InputScope;
import app.input.StateHolder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved frame for GestureUtils.awaitGesture, holding scope and state across suspensions.
 */
public final class ViewModelContinuation extends ContinuationImpl {

    public InputScope scope;
    public int label;
    public StateHolder state;
    public Object result;

    public ViewModelContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume so awaitGesture reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return GestureUtils.awaitGesture(null, null, this);
    }

}
