package awaiting

import kotlinx.coroutines.CancellableContinuation

/** Stand-in for an awaiting frame holder (internal) that keeps the suspended caller's continuation. */
class PendingResume {
    @JvmField var continuation: CancellableContinuation<*>? = null
}
