package grid

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Remeasurement

/**
 * Stand-ins for foundation's internal LazyGridState scroll bookkeeping as DispatchCallback case 13
 * reads it, its measure result (ListAnchor), the grid's key lookup (Collector) and a job's
 * completion handler (CompletionAction, DispatchCallback case 27).
 */
abstract class ListDragState {
    @JvmField var pendingScroll: Float = 0f
    @JvmField var hasLookahead: Boolean = false
    @JvmField var lookaheadResult: ListAnchor? = null
    @JvmField var remeasurement: Remeasurement? = null
    abstract val measureResultState: MutableState<Any?>
    abstract val remeasureTrigger: MutableState<Unit>
    abstract fun canScrollForward(): Boolean
    abstract fun canScrollBackward(): Boolean
    abstract fun applyMeasureResult(result: ListAnchor, isLookingAhead: Boolean, visibleItemsStayedTheSame: Boolean)
    abstract fun notifyScrolled(delta: Float, layoutInfo: Any?)
    abstract fun layoutInfo(): Any?
}

abstract class ListAnchor {
    abstract fun copyWithDelta(delta: Int, updateAnimations: Boolean): ListAnchor?
}

abstract class Collector {
    abstract fun keyAt(index: Int): Any?
}

class CompletionAction(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val cause: Throwable?)
