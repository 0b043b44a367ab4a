package display.size

import util.MathUtils

/** Stand-in: a side of [px] pixels (Coil's Dimension.Pixels). */
data class MaxDimension(@JvmField val px: Int) : MathUtils() {
    override fun toString(): String = px.toString()
}
