package collectors

import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

/** Stand-in for the collector (internal) that puts a transition's values into the produced state. */
class ValueCollector(
    private val state: ProduceStateScope<Any?>,
    private val source: Any?,
    private val backStack: State<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        state.value = value
    }
}
