package display.size

import util.Dimension

/** Stand-in: a side left undefined (Coil's Dimension.Undefined). */
class UndefinedDimension private constructor() : Dimension() {
    override fun toString(): String = "Dimension.Undefined"

    companion object {
        @JvmField
        val VALUE = UndefinedDimension()
    }
}
