package persistence

import androidx.room.h0_2
import androidx.room.s0_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Stand-in for Room's transaction block (internal) that CoroutineTask.runTransactionTask runs in its context. */
class TransactionTask(
    private val database: s0_2,
    private val call: h0_2,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = null
}
