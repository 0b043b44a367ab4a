package app.geometry

import androidx.compose.ui.geometry.Offset as ComposeOffset

/** Compose's Offset members under the name the scroll copies call (they hold an Offset as its packed long). */
object Offset {
    @JvmStatic
    fun unpack(value: Long) =
        ComposeOffset(Float.fromBits((value ushr 32).toInt()), Float.fromBits(value.toInt()))

    @JvmStatic
    fun isEqual(a: Long, b: Long): Boolean = unpack(a) == unpack(b)

    @JvmStatic
    fun plus(a: Long, b: Long): Long {
        val sum = unpack(a) + unpack(b)
        return (sum.x.toRawBits().toLong() shl 32) or (sum.y.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    @JvmStatic
    fun minus(a: Long, b: Long): Long = pack(unpack(a) - unpack(b))

    @JvmStatic
    fun times(factor: Float, value: Long): Long = pack(unpack(value) * factor)

    /** The packed offset with one axis kept: 1 keeps x, any other axis keeps y. */
    @JvmStatic
    fun projectAxis(axis: Int, value: Long): Long =
        if (axis == 1) value and (0xFFFFFFFFL shl 32) else value and 0xFFFFFFFFL

    private fun pack(offset: ComposeOffset): Long =
        (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun format(value: Long): String = unpack(value).toString()
}
