package s

/** Stand-in for one animation of Compose animation's transition (internal form) that DispatchLambdaAlt kind 3 steps. */
abstract class c0_2 {
    @JvmField var i: Boolean = false
    @JvmField var h: Boolean = false
    @JvmField var j: Long = 0L
    abstract val g: Animation
    abstract val f: e0_2.Flag
    abstract val k: Holder

    /** c = target, f = value at a time, e = finished at a time. */
    abstract class Animation {
        abstract val c: Any?
        abstract fun f(playTime: Long): Any?
        abstract fun e(playTime: Long): Boolean
    }

    abstract class Holder {
        abstract val b: e0_2.Flag
    }
}
