package gestures

/** Stand-ins for foundation's internal MouseWheelScrollDelta (merge, packed offset) and its zero check. */
abstract class ScrollDelta {
    abstract val offset: Long
    abstract fun merge(other: ScrollDelta): ScrollDelta
}

object DeltaMath {
    @JvmStatic
    fun isZero(value: Float): Boolean = kotlin.math.abs(value) < 0.5f
}
