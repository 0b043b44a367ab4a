package app.nested;

import kotlin.coroutines.Continuation;

/** Stand-in for the owner of the suspending nested dispatch that NestedScrollContinuation resumes. */
public interface NestedScroll {
    Object dispatchNested(Object first, Object second, Continuation continuation);
}
