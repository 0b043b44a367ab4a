package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The coroutine calls that the lowered state machines and kept frames make with their own continuations. */
object Coroutines {
    /** launch(context, start, block); the block is a lowered suspend lambda (a Function2 with its continuation). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>,
               defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT,
            block as suspend CoroutineScope.() -> Unit)

    /** flow.first(), run with the caller's continuation. */
    @JvmStatic
    fun first(flow: Flow<Any?>, continuation: Continuation<Any?>): Any? =
        (suspend { flow.first() }).startCoroutineUninterceptedOrReturn(continuation)

    /** Result.success(value), boxed: Java frames cannot call Result's constructor. */
    @JvmStatic
    fun success(value: Any?): Any = Result.success(value)
}
