package s

/** Stand-in for Compose's KeyframesSpec config (internal form): a = duration, a(t, v) adds a keyframe whose b is its easing. */
abstract class g0_2 {
    @JvmField var a: Int = 0

    abstract fun a(timeMillis: Int, value: Float): Frame

    class Frame {
        @JvmField var b: Any? = null
    }
}
