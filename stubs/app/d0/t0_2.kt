package d0

/** Stand-in for the Compose measured item (internal) that DispatchLambdaAlt kind 0 sums. */
abstract class t0_2 {
    abstract val e: Placeables?

    /** The measured placeables: b = count, c = packed size of one. */
    interface Placeables {
        fun b(): Int

        fun c(index: Int): Long
    }
}
