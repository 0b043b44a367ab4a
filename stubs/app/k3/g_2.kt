package k3

/** Stand-in for the scroller (internal form) the last kind of DispatchLambdaAlt scrolls with: c returns what was consumed. */
interface g_2 {
    /** The channel q1_2 kind 20 hands on. */
    val f: Any?

    fun c(scope: v.k1_2, delta: Float): Float
}
