package channels

import gestures.ScrollDelta

/** Stand-in for the mouse-wheel event channel (tryReceive().getOrNull()). */
interface EventChannel {
    fun poll(): ScrollDelta?
}
