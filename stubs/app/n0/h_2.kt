package n0

import kotlinx.coroutines.CoroutineScope

/** Stand-in for the merged suspend block (library internal) q1_2 kind 20 runs in a coroutineScope over a channel. */
class h_2(private val kind: Int, private val channel: Any?, continuation: kotlin.coroutines.Continuation<*>?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = throw UnsupportedOperationException("stand-in")
}
