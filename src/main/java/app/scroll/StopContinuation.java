package app.scroll;

import app.input.InputScope;
import app.input.StateHolder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved frame for ScrollMutexUtils.awaitDown, keeping flag, scope and state across suspensions.
 */
public final class StopContinuation extends ContinuationImpl {

    public boolean flag;
    public int label;
    public InputScope scope;
    public StateHolder state;
    public Object result;

    public StopContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume so awaitDown reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return ScrollMutexUtils.awaitDown(null, false, null, this);
    }
}
