/*
 * Pairs a width and a height Dimension; DEFAULT sets both to UndefinedDimension.VALUE.
 */
package display.size

import util.Dimension

data class Size(
    @JvmField val width: Dimension,
    @JvmField val height: Dimension
) {
    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }

    companion object {
        @JvmField
        val DEFAULT = Size(UndefinedDimension.VALUE, UndefinedDimension.VALUE)
    }
}
