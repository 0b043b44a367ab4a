package androidx.room

import kotlin.coroutines.Continuation

/**
 * Stand-in for the trigger sync block of Room's TriggerBasedInvalidationTracker (internal), run in
 * an immediate transaction by CoroutineTask.runInImmediateTransaction.
 */
class y1_2(
    private val ops: Array<w>,
    private val tracker: z1_2,
    private val transactor: Transactor,
    completion: Continuation<*>?,
) : suspend (TransactionScope<Unit>) -> Unit {
    override suspend fun invoke(scope: TransactionScope<Unit>) {}
}
