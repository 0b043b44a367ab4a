@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.launch

/**
 * The scope body of [ScopedFlow.flowCollect] (kotlinx's transformLatest): each upstream value
 * cancels the transform still running for the previous one, waits for it to end, then starts the
 * transform of the new value.
 */
class SlotState(
    val owner: ScopedFlow,
    val collector: FlowCollector<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var previous: Job? = null
        val transform = owner.block as suspend FlowCollector<Any?>.(Any?) -> Unit
        (owner.flow as kotlinx.coroutines.flow.Flow<Any?>).collect { value ->
            previous?.apply {
                cancel(ChildCancelledException())
                join()
            }
            previous = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                collector.transform(value)
            }
        }
    }
}
