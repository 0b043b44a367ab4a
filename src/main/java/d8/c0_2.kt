package d8

import kotlinx.coroutines.launch

// kotlinx.coroutines' launch under the name the copies use.
object c0_2 {
    /** launch(context, start, block); the block is a lowered suspend lambda (a Function2 with its continuation). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun w(scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext?,
          start: kotlinx.coroutines.CoroutineStart?, block: Function2<*, *, *>, defaults: Int): kotlinx.coroutines.Job =
        scope.launch(context ?: kotlin.coroutines.EmptyCoroutineContext, start ?: kotlinx.coroutines.CoroutineStart.DEFAULT,
            block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
}
