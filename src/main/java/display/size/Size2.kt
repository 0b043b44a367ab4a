package display.size

import util.MathUtils

data class Size2(
    @JvmField val width: MathUtils,
    @JvmField val height: MathUtils
) {
    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }

    /**
     * DEFAULT leaves both the width and the height undefined.
     */
    companion object {
        @JvmField
        val DEFAULT = Size2(UndefinedDimension.VALUE, UndefinedDimension.VALUE)
    }
}
