package s

/**
 * Stand-in for SeekableTransitionState's SeekingAnimationState (library internal): play time (a),
 * spec (b), complete flag (c), start value (d), value (e), velocity (f), duration (g) and
 * remaining duration (h).
 */
class q0_2 {
    @JvmField var a = 0L
    @JvmField var b: VelocitySpec? = null
    @JvmField var c = false
    @JvmField var d = 0f
    @JvmField val e = l_2(0f)
    @JvmField var f: l_2? = null
    @JvmField var g = 0L
    @JvmField var h = 0L

    /** The vectorized spec's velocity at a play time (getVelocityFromNanos). */
    interface VelocitySpec {
        fun i(playTimeNanos: Long, initialValue: l_2, targetValue: l_2, initialVelocity: l_2): Any
    }
}
