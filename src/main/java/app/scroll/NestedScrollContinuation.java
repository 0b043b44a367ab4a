/*
 * Suspension frame for NestedScroll.dispatchNested, bound to its owner so that resuming calls back
 * into the same instance.
 */
package app.scroll;

import app.nested.NestedScroll;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NestedScrollContinuation extends ContinuationImpl {

    public int label;
    public final NestedScroll owner;
    public Object result;

    public NestedScrollContinuation(NestedScroll p_owner, ContinuationImpl completion) {
        super(completion);
        owner = p_owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume, and dispatchNested receives this frame so it can continue
        // from the saved label and result.
        this.label |= Integer.MIN_VALUE;
        return owner.dispatchNested(null, null, this);
    }
}
