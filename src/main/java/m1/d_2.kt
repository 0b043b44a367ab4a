package m1

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/** DrawScope, with the members the lowered draw blocks call; sizes and offsets come packed (x high, y low). */
typealias d_2 = DrawScope

private fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
private fun high(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())
private fun low(packed: Long): Float = Float.fromBits(packed.toInt())

/** Dp.toPx */
fun DrawScope.S(dp: Float): Float = dp.dp.toPx()

/** size, packed */
fun DrawScope.e(): Long = pack(size.width, size.height)

/** The size left after an offset (DrawScope.offsetSize). */
fun DrawScope.Companion.K(size: Long, offset: Long): Long = pack(high(size) - high(offset), low(size) - low(offset))

/** drawRoundRect(color, topLeft, size, cornerRadius, style) */
fun DrawScope.A(color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle) =
    drawRoundRect(Color(color.toULong()), Offset(high(topLeft), low(topLeft)), Size(high(size), low(size)),
        CornerRadius(high(cornerRadius), low(cornerRadius)), style = style)

/** Stroke(width, miter, cap, join, pathEffect); bit i of defaults: the i-th parameter takes its default. */
fun g_2(width: Float, miter: Float, cap: Int, join: Int, pathEffect: PathEffect?, defaults: Int): Stroke {
    fun default(bit: Int) = defaults and (1 shl bit) != 0
    return Stroke(
        width = if (default(0)) 0f else width,
        miter = if (default(1)) Stroke.DefaultMiter else miter,
        cap = if (default(2)) Stroke.DefaultCap else when (cap) { 0 -> StrokeCap.Butt; 1 -> StrokeCap.Round; else -> StrokeCap.Square },
        join = if (default(3)) Stroke.DefaultJoin else when (join) { 0 -> StrokeJoin.Miter; 1 -> StrokeJoin.Round; else -> StrokeJoin.Bevel },
        pathEffect = if (default(4)) null else pathEffect,
    )
}
