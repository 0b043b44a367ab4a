package androidx.room

import kotlinx.coroutines.flow.FlowCollector

/** Stand-in for foundation's merged interaction collector (library internal) that q1_2 kind 17 collects into. */
class s1_2(first: Any?, second: Any?, third: Any?, node: Any?, kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
