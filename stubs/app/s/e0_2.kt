package s

/** Stand-in for Compose animation's transition state (internal form) DispatchLambdaAlt kind 3 steps: c = start time, a = animations (b adds one), b = its flag, d = running flag. */
abstract class e0_2 {
    @JvmField var c: Long = Long.MIN_VALUE
    abstract val a: Animations
    abstract val b: Flag
    abstract val d: Flag

    /** The running animations: d = content, f = size. */
    abstract class Animations {
        abstract val d: Array<Any?>
        abstract val f: Int

        abstract fun b(child: c0_2)
    }

    interface Flag {
        fun setValue(value: Any?)
    }
}
