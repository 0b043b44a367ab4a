/*
 * Suspension frame for FlingOwner.postFling. Resuming stores the result, sets the label's sign bit
 * and calls postFling again with this frame.
 */
package app.scroll;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PostFlingContinuation extends ContinuationImpl {
    public int label;
    public final FlingOwner owner;
    public Object result;

    public PostFlingContinuation(FlingOwner p_owner, ContinuationImpl completion) {
        super(completion);
        owner = p_owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.postFling(this);
    }
}
