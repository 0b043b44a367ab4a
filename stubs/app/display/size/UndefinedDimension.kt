package display.size

import util.MathUtils

/** Stand-in: a side left undefined (Coil's Dimension.Undefined). */
class UndefinedDimension private constructor() : MathUtils() {
    override fun toString(): String = "Dimension.Undefined"

    companion object {
        @JvmField
        val VALUE = UndefinedDimension()
    }
}
