package androidx.room

/**
 * Stand-in for Room's TriggerBasedInvalidationTracker (internal): the copies only hand it around
 * (CoroutineTask.runInImmediateTransaction) and call its refresh (k0 kind 1).
 */
class z1_2 {
    companion object {
        @JvmStatic
        fun b(tracker: z1_2) {}
    }
}
