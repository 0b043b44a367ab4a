package app.scroll;

import kotlin.coroutines.Continuation;

/** Stand-in for the owner of the suspending fling steps that Pre/PostFlingContinuation resume. */
public interface FlingOwner {
    Object preFling(Continuation continuation);

    Object postFling(Continuation continuation);
}
