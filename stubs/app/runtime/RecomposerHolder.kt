package runtime

/**
 * Stand-ins for compose-runtime internals as DispatchCallback reads them: a composition local's
 * current value (ProviderHolder, case 23), a snapshot write recorder (Receiver, case 26) and the
 * Recomposer's state (RecomposerHolder / RecomposerState, case 27).
 */
class ProviderHolder(@JvmField val value: Any?)

interface Receiver {
    fun recordWrite(value: Any?)
}

enum class RecomposerState { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

abstract class RecomposerHolder {
    @JvmField val stateLock: Any = Any()
    @JvmField var runnerJob: RunnerJob? = null
    @JvmField var workContinuation: Any? = null
    @JvmField var closeCause: Throwable? = null
    abstract val stateFlow: StateFlow

    interface RunnerJob {
        fun cancel(cause: java.util.concurrent.CancellationException?)
        fun onCompletion(handler: Any?)
    }

    interface StateFlow {
        fun updateState(expect: Any?, update: RecomposerState): Boolean
    }
}
