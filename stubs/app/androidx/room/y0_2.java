package androidx.room;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for the nested-scroll connection of the scroll copies whose suspending a (over two
 * packed velocities) app.scroll.OffsetContinuation resumes.
 */
public abstract class y0_2 {
    public abstract Object a(long consumed, long available, Continuation continuation);
}
