package f5

import kotlinx.coroutines.flow.FlowCollector

/** Stand-in for AsyncImagePainter's state collector (library internal) that q1_2 kind 6 collects into. */
class j_2(private val painter: o_2) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
