package futures

import java.util.concurrent.Future

/**
 * Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer, whose fields are package
 * private: the members CoroutineTask.completeFuture reads and sets.
 */
class FutureCompleter {
    var attemptedSetting = false
    var tag: Any? = null
    var future: SafeFuture? = null
    var cancellationFuture: Any? = null

    fun set(value: Any?): Boolean = true

    fun setException(t: Throwable): Boolean = true

    /** Stand-in for the Completer's SafeFuture: the future it delegates to. */
    class SafeFuture(val delegate: Future<*>)
}
