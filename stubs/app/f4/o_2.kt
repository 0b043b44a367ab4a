package f4

/**
 * Stand-in for the navigation destination (internal form) DispatchLambdaAlt kind 2 hands on; DispatchLambda case 5
 * reads e.a (its id) and its hierarchy.
 */
open class o_2 {
    @JvmField val e: Impl = Impl()

    class Impl {
        @JvmField var a: Int = 0
    }

    companion object {
        @JvmStatic
        fun hierarchy(destination: o_2): Sequence<o_2> = throw UnsupportedOperationException("stand-in")
    }
}
