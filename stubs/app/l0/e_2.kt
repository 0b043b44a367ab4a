package l0

/** Stand-in for compose-ui's VelocityTracker.addPointerInputChange with the drag's offset (internal form). */
object e_2 {
    @JvmStatic
    fun a(tracker: w1.d_2, change: v1.m_2, offset: Long) {
    }
}
