package gestures

import androidx.compose.foundation.gestures.ScrollScope
import kotlinx.coroutines.channels.SendChannel

/**
 * Stand-ins for foundation's internal scrollable and draggable nodes as SwitchCallback cases 7 and
 * 8 and CoroutineTask use them: the scrolling logic (ScrollConsumerHolder, ScrollingLogic), the setup it is built
 * with (ScrollSetup), a drag node's event channel (DragNode), a fling event (ScrollFling) and the
 * default drag constant (DragConstants).
 */
abstract class ScrollingLogic(val target: ScrollTarget) {
    @JvmField var scope: Any? = null
    /** The running scroll session (CoroutineTask). */
    var session: ScrollScope? = null
    abstract fun toOffset(value: Float): Long
    abstract fun reverse(value: Float): Float
    abstract fun reverseOffset(value: Long): Long
    abstract fun toFloat(value: Long): Float
    abstract fun dispatchScroll(scope: Any?, offset: Long, source: Int): Long
    abstract fun toAxis(offset: Long): Float
    abstract fun applyDirection(offset: Long): Long
}

abstract class ScrollConsumerHolder {
    @JvmField var reverseDirection: Boolean = false
    abstract val scrollLogic: ScrollingLogic
}

class ScrollSetup

class ScrollFling(@JvmField val velocity: Long)

abstract class DragNode {
    @JvmField var channel: SendChannel<Any?>? = null
}

object DragConstants {
    @JvmField val DEFAULT: Long = 0L
}
