package graphics

import app.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.colorspace.ColorSpace
import compose.node.ComposeHelpers.color

/**
 * Compose's Color on its packed value: the lowered code passes a colour as the Long inside Color
 * (and offsets packed, x in the high 32 bits, y in the low); ComposeHelpers.color gives the Color.
 */
object PackedColors {
    @JvmField val Black: Long = Color.Black.value.toLong()
    @JvmField val White: Long = Color.White.value.toLong()
    @JvmField val Transparent: Long = Color.Transparent.value.toLong()
    @JvmField val Unspecified: Long = Color.Unspecified.value.toLong()
    @JvmField val Red: Long = Color.Red.value.toLong()

    /** The Color of a packed value as an object, for Java callers (Color is a value class). */
    @JvmStatic
    fun boxed(color: Long): Any = color(color)

    /** Color(argb) */
    @JvmStatic
    fun fromArgb(argb: Long): Long = Color(argb).value.toLong()

    /** Color(argb) */
    @JvmStatic
    fun fromArgb(argb: Int): Long = Color(argb).value.toLong()

    /** Color(red, green, blue, alpha, colorSpace) */
    @JvmStatic
    fun fromComponents(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: ColorSpace): Long =
        Color(red, green, blue, alpha, colorSpace).value.toLong()

    /** color.copy(alpha = alpha) */
    @JvmStatic
    fun copy(alpha: Float, color: Long): Long = color(color).copy(alpha = alpha).value.toLong()

    @JvmStatic
    fun convert(color: Long, colorSpace: ColorSpace): Long = color(color).convert(colorSpace).value.toLong()

    @JvmStatic
    fun alpha(color: Long): Float = color(color).alpha

    @JvmStatic
    fun red(color: Long): Float = color(color).red

    @JvmStatic
    fun green(color: Long): Float = color(color).green

    @JvmStatic
    fun blue(color: Long): Float = color(color).blue

    @JvmStatic
    fun colorSpace(color: Long): ColorSpace = color(color).colorSpace

    /** SolidColor(color) */
    @JvmStatic
    fun solid(color: Long): SolidColor = SolidColor(color(color))

    /** Brush.linearGradient(colors, start, end) */
    @JvmStatic
    fun linearGradient(colors: List<Color>, start: Long, end: Long): Brush =
        Brush.linearGradient(colors, Offset.unpack(start), Offset.unpack(end))
}
