package androidx.room

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Stand-in for Room's MultiInstanceInvalidationClient, whose state is private: the members that
 * the copied callback (q_2, through CoroutineTask) and observer (r_2) read. b = the tracker's
 * observers, d = coroutine scope, e = stopped, f = client id, g = the service, h = invalidated tables.
 */
class t_2(
    val d: CoroutineScope,
    val e: AtomicBoolean,
    var f: Int,
    var g: IMultiInstanceInvalidationService?,
    val b: TrackerObservers,
    val h: MutableSharedFlow<Set<String>>,
)
