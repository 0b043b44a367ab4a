package androidx.room

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

/**
 * Stand-in for Room's MultiInstanceInvalidationClient, whose state is private: the members that
 * the copied callback (q_2) and observer (r_2) read. d = coroutine scope, e = stopped,
 * f = client id, g = the service.
 */
class t_2(
    val d: CoroutineScope,
    val e: AtomicBoolean,
    var f: Int,
    var g: IMultiInstanceInvalidationService?,
)
