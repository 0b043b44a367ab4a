package g8

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** kotlinx's flow operators under the R8 name the state machines call them by, with the caller's continuation: i = first. */
object n0_2 {
    @JvmStatic
    fun i(flow: Flow<Any?>, continuation: Continuation<Any?>): Any? =
        (suspend { flow.first() }).startCoroutineUninterceptedOrReturn(continuation)
}
