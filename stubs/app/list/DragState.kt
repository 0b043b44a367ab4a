package list

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Remeasurement

/**
 * Stand-ins for foundation's internal LazyListState scroll bookkeeping as the decompiled
 * scrollable state's consumer (DispatchCallback case 9) reads it, and for its measure result
 * (Anchor) and the lazy list's item lookup (ScrollLambda).
 */
abstract class DragState {
    @JvmField var pendingScroll: Float = 0f
    @JvmField var scrollStarted: Boolean = false
    @JvmField var hasLookahead: Boolean = false
    @JvmField var lookaheadResult: Anchor? = null
    @JvmField var remeasurement: Remeasurement? = null
    abstract val measureResultState: MutableState<Any?>
    abstract val remeasureTrigger: MutableState<Unit>
    abstract fun canScrollForward(): Boolean
    abstract fun canScrollBackward(): Boolean
    abstract fun applyMeasureResult(result: Anchor, isLookingAhead: Boolean, visibleItemsStayedTheSame: Boolean)
    abstract fun notifyScrolled(delta: Float, layoutInfo: Any?)
    abstract fun layoutInfo(): Any?
}

abstract class Anchor {
    abstract fun copyWithDelta(delta: Int, updateAnimations: Boolean): Anchor?
}

abstract class ScrollLambda {
    @JvmField var source: Any? = null
    abstract fun resolve(index: Int, source: Any?): Any?
}
