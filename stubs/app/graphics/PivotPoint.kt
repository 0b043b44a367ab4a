package graphics

/** Stand-in for compose-ui's TransformOrigin boxed around its packed pivot fractions. */
class PivotPoint(@JvmField val packedValue: Long)

/** Stand-in for TransformOrigin(pivotFractionX, pivotFractionY)'s packing of the two floats. */
object PivotPoints {
    @JvmStatic
    fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
