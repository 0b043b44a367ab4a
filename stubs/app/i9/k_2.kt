package i9

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/** Stand-in for the interaction collector (a merged lambda, R8 name) that k0 kind 24 feeds from an interaction source into a state. */
class k_2(state: MutableState<Any?>, kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = throw UnsupportedOperationException("stand-in")
}
