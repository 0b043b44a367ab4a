/*
 * Holds one current value and wakes suspended collectors whenever it changes. Every write goes
 * through updateState, which swaps the value under the object lock and then, outside the lock,
 * walks the collector slots to resume or flag each one. An odd version marks a walk in progress,
 * so a write arriving mid-walk only stores its value and the running walker loops again. Each
 * collect call holds one slot until it ends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.flow

import flow.BufferedFlow
import flow.FlowSymbols
import flow.FusibleFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.internal.AbstractSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

class StateFlowImpl(initialState: Any?) :
        AbstractSharedFlow<StateFlowSlot>(), MutableStateFlow<Any?>, FusibleFlow {

    companion object {
        /**
         * newUpdater resolves the field by its name string when the class loads, so renaming the
         * field breaks this.
         */
        @JvmField
        val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(
            StateFlowImpl::class.java, Any::class.java, "_state\$volatile"
        )
    }

    // Accessed only through stateUpdater, which looks the field up by name
    @Volatile
    private var `_state$volatile`: Any? = initialState

    override var value: Any?
        get() {
            val state = stateUpdater.get(this)
            return if (state === FlowSymbols.NULL) null else state
        }
        set(value) {
            // A null expected state means no comparison is made, so a plain write always succeeds.
            updateState(null, value ?: FlowSymbols.NULL)
        }

    // Odd while an update is resuming collectors
    @JvmField
    var version = 0

    override fun compareAndSet(expect: Any?, update: Any?): Boolean {
        // Wrapping the expectation as well keeps a real null from being read as an unconditional
        // write.
        return updateState(expect ?: FlowSymbols.NULL, update ?: FlowSymbols.NULL)
    }

    fun updateState(expectedState: Any?, newState: Any?): Boolean {
        var curSequence: Int
        var curSlots: Array<StateFlowSlot?>?
        synchronized(this) {
            val curState = stateUpdater.get(this)
            if (expectedState != null && curState != expectedState) return false
            // Writing an equal value returns true without bumping version or waking any collector.
            if (curState == newState) return true
            stateUpdater.set(this, newState)

            curSequence = version
            // check we are already under update
            if ((curSequence and 1) != 0) {
                // Adding 2 keeps version odd while showing the running walker that something
                // changed: the walker that set 5 later finds 7 and loops.
                version = curSequence + 2
                return true
            }

            // Increment version to notify other collectors that the state is changing
            curSequence++
            version = curSequence
            curSlots = slots
        }

        // resume the waiting collectors once the lock is released
        while (true) {
            curSlots?.forEach { slot ->
                if (slot == null) return@forEach
                while (true) {
                    val slotState = slot.state.get()
                    // A null state marks a slot with no collector, and PENDING already records an
                    // update the collector has not seen.
                    if (slotState == null || slotState === StateFactory.PENDING) break
                    if (slotState === StateFactory.NONE) {
                        // A collector that is running but not suspended is flagged PENDING, so its
                        // next loop skips suspending. A failed CAS makes the loop read the state
                        // again.
                        if (slot.state.compareAndSet(slotState, StateFactory.PENDING)) break
                    } else if (slot.state.compareAndSet(slotState, StateFactory.NONE)) {
                        @Suppress("UNCHECKED_CAST")
                        val slotContinuation = slotState as Continuation<Unit>
                        // Any other value is a suspended continuation. It is cleared to NONE
                        // first, so it is resumed only once.
                        slotContinuation.resume(Unit)
                        break
                    }
                }
            }

            synchronized(this) {
                // Check if we are done
                if (version == curSequence) {
                    // No write came in during the walk, so version becomes even again, for example
                    // 5 becomes 6.
                    version = curSequence + 1
                    return true
                }

                // State update has raced with us. We can update versions and retry as we already have a lock
                curSlots = slots
                curSequence = version
            }
        }
    }

    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        // The slot lets updateState wake this collector, and the finally block frees it on
        // cancellation or when emit fails, too.
        val slot = allocateSlot()
        try {
            val job = currentCoroutineContext()[Job]
            var prevValue: Any? = null
            while (true) {
                val currentValue = stateUpdater.get(this)
                // The job is checked on each pass, so cancellation stops collection even when emit
                // never suspends.
                if (job != null && !job.isActive) throw job.getCancellationException()
                // prevValue starts as null, so the first value is always emitted; after that,
                // equal values in a row are emitted only once.
                if (prevValue == null || prevValue != currentValue) {
                    collector.emit(if (currentValue === FlowSymbols.NULL) null else currentValue)
                    prevValue = currentValue
                }
                // suspend until the next update unless one is already pending
                if (slot.state.getAndSet(StateFactory.NONE)!! !== StateFactory.PENDING) {
                    suspendCancellableCoroutine<Unit> { continuation ->
                        if (!slot.state.compareAndSet(StateFactory.NONE, continuation)) {
                            // The CAS fails only if an update replaced NONE in the meantime, so
                            // the collector resumes at once.
                            continuation.resume(Unit)
                        }
                    }
                }
            }
        } finally {
            freeSlot(slot)
        }
    }

    override fun createSlot(): StateFlowSlot = StateFlowSlot()

    override fun createSlotArray(size: Int): Array<StateFlowSlot?> = arrayOfNulls(size)

    override suspend fun emit(value: Any?) {
        this.value = value
    }

    override fun tryEmit(value: Any?): Boolean {
        this.value = value
        // Storing the value never fails, so tryEmit always reports success.
        return true
    }

    /**
     * The replay cache always holds exactly one element, the current value.
     */
    override val replayCache: List<Any?>
        get() = listOf(value)

    override fun resetReplayCache() {
        throw UnsupportedOperationException()
    }

    /**
     * Only these capacity and overflow pairs return this flow unchanged. Any other pair, for
     * example capacity 10 with SUSPEND, becomes a BufferedFlow.
     */
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<Any?> {
        // -3 is the optional channel capacity
        return if ((capacity in 0..1 ||
                        capacity == Channel.BUFFERED) &&
                onBufferOverflow == BufferOverflow.DROP_OLDEST ||

                (capacity == Channel.RENDEZVOUS || capacity == -3) &&
                onBufferOverflow == BufferOverflow.SUSPEND) this
        else BufferedFlow(this, context, capacity, onBufferOverflow)
    }
}
