package app.compose.effects

import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Stand-in for the library blocks LifecycleTask runs (merged lambdas, library internal): kind 0
 * is collectAsStateWithLifecycle's collection of [flow] into the produce-state scope, in
 * [context] unless it is empty; kind 18 is the Recomposer's run loop over the given block and
 * frame clock, which is not stood in for.
 */
class EffectBlock private constructor(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(context: CoroutineContext, flow: Flow<Any?>, scope: ProduceStateScope<Any?>, kind: Int) :
        this(context, flow, scope as Any?, kind)

    constructor(block: r0.u1_2, frameClock: r0.u0_2, kind: Int) : this(block, frameClock, null, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind != 0) return
        val context = first as CoroutineContext
        val flow = second as Flow<Any?>
        val state = third as ProduceStateScope<Any?>
        if (context == EmptyCoroutineContext) {
            flow.collect { state.value = it }
        } else {
            withContext(context) { flow.collect { state.value = it } }
        }
    }
}
