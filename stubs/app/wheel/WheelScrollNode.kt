package wheel

import channels.EventChannel
import gestures.ScrollDelta

/**
 * Stand-in for foundation's internal MouseWheelScrollingLogic as ActionLambda kind 3 drains it:
 * its event channel, the non-suspending receive of one delta, and the consume step.
 */
abstract class WheelScrollNode {
    abstract val channel: EventChannel
    abstract fun consume(delta: ScrollDelta)

    companion object {
        @JvmStatic
        fun receiveDelta(channel: EventChannel): ScrollDelta? = channel.poll()
    }
}
