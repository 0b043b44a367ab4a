package b2

import androidx.compose.runtime.CompositionLocal

/**
 * Stand-in for Compose ui's currentValueOf on a node (internal to the stand-in nodes that call it):
 * the stand-in nodes are attached to no composition, so the local's default is not reachable.
 */
object f_2 {
    @JvmStatic
    fun i(node: Any?, local: CompositionLocal<*>): Any? =
        throw UnsupportedOperationException("stand-in node is not attached")

    /** Stand-in for requireLayoutCoordinates(node) as LambdaAdapter kind 10 reads it (y = localToRoot). */
    @JvmStatic
    fun t(node: Any?): Coordinates = throw UnsupportedOperationException("stand-in node is not attached")

    interface Coordinates {
        fun y(offset: Long): Long
    }
}
