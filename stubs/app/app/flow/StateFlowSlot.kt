@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.flow

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot

/**
 * Stand-in for kotlinx's internal StateFlowSlot, the collector slot of [StateFlowImpl]: [state] is
 * null while free, StateFactory.NONE or PENDING while held, or the suspended collector.
 */
class StateFlowSlot : AbstractSharedFlowSlot<StateFlowImpl>() {
    @JvmField
    val state = AtomicReference<Any?>(null)

    override fun allocateLocked(flow: StateFlowImpl): Boolean {
        if (state.get() != null) return false
        state.set(StateFactory.NONE)
        return true
    }

    override fun freeLocked(flow: StateFlowImpl): Array<Continuation<Unit>?> {
        state.set(null)
        return arrayOf()
    }
}
