package r0

/** Stand-in for the Recomposer's fields (private) DispatchLambda case 21 writes on shutdown: b = its lock, d = close cause, t = state flow. */
abstract class v1_2 {
    @JvmField val b: Any = Any()
    @JvmField var d: Throwable? = null
    abstract val t: StateSlot

    interface StateSlot {
        fun i(expected: Any?, value: Any?): Boolean
    }
}
