package c2

import kotlinx.coroutines.CoroutineScope

/** Stand-in for the merged suspend block (library internal) q1_2 kind 11 runs in a coroutineScope: the mutate call. */
class p2_2(priority: Any?, mutator: Any?, block: Any?, continuation: kotlin.coroutines.Continuation<*>?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = throw UnsupportedOperationException("stand-in")
}
