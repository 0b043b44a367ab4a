package graphics

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

// DrawScope, with the calls the lowered draw blocks make; sizes and offsets come packed (x high, y low).

private fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
private fun high(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())
private fun low(packed: Long): Float = Float.fromBits(packed.toInt())

/** Dp.toPx (the canvas scope, a Density, calls it the same way). */
fun DrawScope.dpToPx(dp: Float): Float = dp.dp.toPx()

/** Size.center on a packed size. */
fun packedCenter(size: Long): Long = pack(high(size) / 2f, low(size) / 2f)

/** size, packed */
fun DrawScope.packedSize(): Long = pack(size.width, size.height)

/** The size left after an offset (DrawScope.offsetSize). */
fun DrawScope.Companion.offsetSize(size: Long, offset: Long): Long = pack(high(size) - high(offset), low(size) - low(offset))

/** drawRoundRect(color, topLeft, size, cornerRadius, style) */
fun DrawScope.drawRoundRectPacked(color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle) =
    drawRoundRect(Color(color.toULong()), Offset(high(topLeft), low(topLeft)), Size(high(size), low(size)),
        CornerRadius(high(cornerRadius), low(cornerRadius)), style = style)

/** Stroke(width, miter, cap, join, pathEffect); bit i of defaults: the i-th parameter takes its default. */
fun stroke(width: Float, miter: Float, cap: Int, join: Int, pathEffect: PathEffect?, defaults: Int): Stroke {
    fun default(bit: Int) = defaults and (1 shl bit) != 0
    return Stroke(
        width = if (default(0)) 0f else width,
        miter = if (default(1)) Stroke.DefaultMiter else miter,
        cap = if (default(2)) Stroke.DefaultCap else when (cap) { 0 -> StrokeCap.Butt; 1 -> StrokeCap.Round; else -> StrokeCap.Square },
        join = if (default(3)) Stroke.DefaultJoin else when (join) { 0 -> StrokeJoin.Miter; 1 -> StrokeJoin.Round; else -> StrokeJoin.Bevel },
        pathEffect = if (default(4)) null else pathEffect,
    )
}

private val blendModes = listOf(BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver,
    BlendMode.SrcIn, BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop,
    BlendMode.Xor, BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen, BlendMode.Overlay, BlendMode.Darken,
    BlendMode.Lighten, BlendMode.ColorDodge, BlendMode.ColorBurn, BlendMode.Hardlight, BlendMode.Softlight,
    BlendMode.Difference, BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue, BlendMode.Saturation,
    BlendMode.Color, BlendMode.Luminosity)

/** drawCircle(color, radius, center, style, blendMode); defaults bits 1 radius, 2 center, 4 style, 6 blend mode. */
fun DrawScope.Companion.drawCircle(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?,
                                   blendMode: Int, defaults: Int) = scope.drawCircle(Color(color.toULong()),
    if (defaults and 2 != 0) scope.size.minDimension / 2f else radius,
    if (defaults and 4 != 0) scope.center else Offset(high(center), low(center)),
    style = if (defaults and 16 != 0) Fill else style!!,
    blendMode = if (defaults and 64 != 0) DrawScope.DefaultBlendMode else blendModes[blendMode])

/** drawLine(color, start, end, strokeWidth, cap); defaults bit 4: the cap is the default. */
fun DrawScope.Companion.drawLine(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int,
                                 defaults: Int) = scope.drawLine(Color(color.toULong()), Offset(high(start), low(start)),
    Offset(high(end), low(end)), strokeWidth,
    if (defaults and 16 != 0) Stroke.DefaultCap else when (cap) { 0 -> StrokeCap.Butt; 1 -> StrokeCap.Round; else -> StrokeCap.Square })

/** drawPath(path, brush, alpha, style); defaults bits 2 alpha, 3 style. */
fun DrawScope.Companion.drawPath(scope: DrawScope, path: Path, brush: Brush, alpha: Float, style: DrawStyle?, defaults: Int) =
    scope.drawPath(path, brush, if (defaults and 4 != 0) 1f else alpha, if (defaults and 8 != 0) Fill else style!!)

