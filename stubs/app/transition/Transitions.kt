package transition

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.sync.Mutex

/**
 * Stand-in for Compose animation's SeekableTransitionState internals: its mutex, current and
 * target state, the continuation waiting for the target and the block whose reads are observed.
 */
class SeekableTransition(val targetState: MutableState<Any?>, val observedBlock: () -> Unit) {
    val mutex = Mutex()
    var currentState: Any? = null
    var pendingContinuation: CancellableContinuation<Any?>? = null

    suspend fun seekTo(fraction: Float, targetState: Any?) {}
}

/** Stand-in for SeekableTransitionState's snapshot observer and its change callback (internal). */
object TransitionObservers {
    val observer = SnapshotStateObserver { it() }
    val onChanged: (SeekableTransition) -> Unit = {}
}

/** Stand-in for the transition whose changes CoroutineTask.collectTransitionChanges reads (internal). */
class TransitionSource
