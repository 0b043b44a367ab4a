package q0

/** Stand-in for the easing constant (internal) RoomQueryDispatcher kind 11 gives the first keyframe. */
object r_2 {
    @JvmField val b: Any? = null
}
