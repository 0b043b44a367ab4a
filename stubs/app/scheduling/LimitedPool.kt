package scheduling

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.CoroutineDispatcher

/** Stand-in for kotlinx's LimitedDispatcher (internal) that its worker (DispatchRunnable kind 3) reads. */
class LimitedPool(@JvmField val dispatcher: CoroutineDispatcher) {
    @JvmField val lock: Any = Any()

    @Volatile @JvmField var running: Int = 0

    /**
     * Throws; kotlinx's dispatcher returns the next queued task or null.
     */
    fun nextTask(): Runnable? = throw UnsupportedOperationException("stand-in")

    companion object {
        @JvmField val runningWorkers: AtomicIntegerFieldUpdater<LimitedPool> =
            AtomicIntegerFieldUpdater.newUpdater(LimitedPool::class.java, "running")
    }
}
