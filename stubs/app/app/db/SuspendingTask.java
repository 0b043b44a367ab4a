package app.db;

import kotlin.coroutines.Continuation;

/** Stand-in for the owner of the suspending perform that PerformContinuation resumes. */
public interface SuspendingTask {
    Object perform(Continuation continuation);
}
