@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

/**
 * Stand-in for kotlinx's command lambda of SharingStarted.WhileSubscribed (the transformLatest
 * body over the subscription count): START while there are subscribers, else STOP after the stop
 * timeout, and STOP_AND_RESET_REPLAY_CACHE after the replay expiration (Long.MAX_VALUE). It is a
 * SuspendLambda, as ScopedFlow requires; invoke hands on to a Kotlin lambda with that body.
 */
class SubscriptionCommandLambda(owner: WhileSubscribed, completion: Continuation<Any?>?) :
    SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {

    private val body: suspend FlowCollector<SharingCommand>.(Int) -> Unit = { count ->
        if (count > 0) {
            emit(SharingCommand.START)
        } else {
            delay(owner.stopTimeoutMillis)
            emit(SharingCommand.STOP)
            delay(Long.MAX_VALUE)
            emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
        }
    }

    override fun invoke(collector: Any?, count: Any?, continuation: Any?): Any? =
        (body as Function3<Any?, Any?, Any?, Any?>).invoke(collector, count, continuation)

    override fun invokeSuspend(result: Result<Any?>): Any? = throw UnsupportedOperationException()
}
