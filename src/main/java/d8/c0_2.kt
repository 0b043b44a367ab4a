package d8

import kotlinx.coroutines.launch

// kotlinx.coroutines' delay under the name the copies use.
object c0_2 {
    suspend fun j(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    /** launch with the defaulted context and start (mask 3 leaves both to their defaults). */
    @JvmStatic
    fun w(scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext?,
          start: kotlinx.coroutines.CoroutineStart?, block: suspend (kotlinx.coroutines.CoroutineScope) -> Unit, mask: Int) =
        scope.launch(context ?: kotlin.coroutines.EmptyCoroutineContext, start ?: kotlinx.coroutines.CoroutineStart.DEFAULT) { block(this) }
}
