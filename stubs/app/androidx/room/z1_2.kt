package androidx.room

/**
 * Stand-in for Room's TriggerBasedInvalidationTracker (internal): the copies only hand it around
 * (CoroutineTask.runInImmediateTransaction) and call its refresh (k0 kind 1) and trigger sync f (q1_2 kind 0).
 */
class z1_2 {
    /** Stand-in for its suspend trigger sync (lowered form) that q1_2 kind 0 runs. */
    fun f(continuation: kotlin.coroutines.Continuation<*>): Any? = Unit

    companion object {
        @JvmStatic
        fun b(tracker: z1_2) {}
    }
}
