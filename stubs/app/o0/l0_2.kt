package o0

/**
 * Stand-in for material3's sheet node (library internal) as q1_2 kind 11 reads it: whether to
 * settle first (u), the anchored state (t) and the velocity (w).
 */
class l0_2 {
    @JvmField var u = false
    @JvmField val t = AnchoredState()
    @JvmField var w = 0f

    /** The anchored-draggable state (internal form): a anchors, d / e the two targets, g the mutator. */
    class AnchoredState {
        @JvmField val a = Anchors()
        @JvmField var d: Any? = null
        @JvmField var e: Any? = null
        @JvmField val g: Any? = null

        fun d(value: Int) {}

        fun h(target: Any?): Float = throw UnsupportedOperationException("stand-in")
    }

    class Anchors {
        fun e(): Int = 0
    }
}
