package gestures

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.CancellableContinuation

/*
 * Stand-ins for Compose foundation's gesture internals that CoroutineTask hands around: the drag
 * and scroll owners, the scroll block, the bring-into-view request and its queue.
 */

/** Stand-in for a draggable state's drag progress (internal). */
class DragState

/** Stand-in for the scroll target of ScrollingLogic (internal). */
class ScrollTarget

/** Stand-in for the drag / scroll block a gesture node runs (internal). */
fun interface ScrollBlock {
    suspend fun invoke(action: ScrollAction)
}

/**
 * Stand-in for the lambda class the copies share by kind (internal): kind 0 is the cancellation
 * handler that takes a bring-into-view request off its queue; kinds 1 and 2 are the drag and
 * scroll scopes handed to a ScrollBlock.
 */
class ScrollAction(private val kind: Int, private val a: Any?, private val b: Any?) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (kind == 0) (a as RequestQueue).requests.remove(b as BringRequest)
    }
}

/** Stand-in for Compose foundation's BringIntoViewRequestPriorityQueue (internal). */
class RequestQueue {
    val requests = MutableVector<BringRequest>(16)
}

/** Stand-in for Compose foundation's ContentInViewNode.Request (internal). */
class BringRequest(val currentBounds: () -> Rect?, val continuation: CancellableContinuation<Unit>)
