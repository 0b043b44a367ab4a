package k1

import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.colorspace.ColorSpace

/**
 * Color's members on packed values: convert (a), alpha (d), red (h), green (g), blue (e),
 * colorSpace (f), and the boxed Color of a packed value.
 */
object Color {
    @JvmStatic
    fun a(color: Long, colorSpace: ColorSpace): Long = ComposeColor(color.toULong()).convert(colorSpace).value.toLong()

    @JvmStatic
    fun d(color: Long): Float = ComposeColor(color.toULong()).alpha

    @JvmStatic
    fun h(color: Long): Float = ComposeColor(color.toULong()).red

    @JvmStatic
    fun g(color: Long): Float = ComposeColor(color.toULong()).green

    @JvmStatic
    fun e(color: Long): Float = ComposeColor(color.toULong()).blue

    @JvmStatic
    fun f(color: Long): ColorSpace = ComposeColor(color.toULong()).colorSpace

    @JvmStatic
    fun box(color: Long): Any = ComposeColor(color.toULong())
}
