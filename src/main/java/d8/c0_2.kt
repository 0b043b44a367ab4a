package d8

// kotlinx.coroutines' delay and coroutineScope under the names the copies use.
object c0_2 {
    suspend fun j(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    suspend fun <R> i(block: suspend kotlinx.coroutines.CoroutineScope.() -> R): R = kotlinx.coroutines.coroutineScope(block)
}
