package velocity

/** Stand-ins for compose-ui's VelocityTracker and its per-axis 1D trackers (SwitchCallback's drag-end case). */
abstract class AxisTracker {
    @JvmField val samples: Array<Any?> = arrayOfNulls(20)
    @JvmField var index: Int = 0
    abstract fun velocity(maximum: Float): Float
}

abstract class DragHolder {
    abstract val xTracker: AxisTracker
    abstract val yTracker: AxisTracker
    @JvmField var accumulatedPosition: Long = 0L
}
