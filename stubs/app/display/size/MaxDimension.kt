package display.size

import util.Dimension

/** Stand-in: a side of [px] pixels (Coil's Dimension.Pixels). */
data class MaxDimension(@JvmField val px: Int) : Dimension() {
    override fun toString(): String = px.toString()
}
