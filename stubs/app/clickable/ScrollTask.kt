package clickable

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stand-in for the block of Compose foundation's DefaultScrollableState.scroll (internal): runs the
 * scroll block in the scroll scope under the scroll mutex at the given priority.
 */
class ScrollTask(
    private val scope: ScrollScope,
    private val runner: MutatorMutex,
    private val block: suspend ScrollScope.() -> Unit,
    private val priority: MutatePriority,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        runner.mutateWith(scope, priority, block)
    }
}
