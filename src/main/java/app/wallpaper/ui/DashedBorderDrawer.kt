/*
 * Strokes a dashed rounded-rectangle outline in color across the whole draw area, with a 4 dp line
 * and 16 dp corners converted to pixels by the scope's density.
 */
package app.wallpaper.ui

import android.graphics.DashPathEffect
import androidx.compose.ui.graphics.toComposePathEffect
import graphics.drawRoundRectPacked
import graphics.offsetSize
import graphics.dpToPx
import graphics.packedSize
import androidx.compose.ui.graphics.drawscope.DrawScope
import graphics.stroke

class DashedBorderDrawer(val color: Long) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = with(p1 as DrawScope) {
        val strokeWidthPx = dpToPx(4.0F)
        // Dash and gap lengths go straight to DashPathEffect as pixels, not dp, so at density 2
        // the line is 8 px wide while dashes and gaps stay 20 px.
        val dashIntervals = floatArrayOf(20.0F, 20.0F)
        val pathEffect = DashPathEffect(dashIntervals, 0.0F).toComposePathEffect()
        val stroke = stroke(strokeWidthPx, 0.0F, 0, 0, pathEffect, 14)
        val cornerRadius = dpToPx(16.0F)
        // same radius packed into both halves (x and y)
        val radiusVec = (cornerRadius.toRawBits().toLong() shl 32) or (cornerRadius.toRawBits().toLong() and 0xFFFFFFFFL)
        val sizeVec = DrawScope.offsetSize(packedSize(), 0L)
        drawRoundRectPacked(color, 0L, sizeVec, radiusVec, stroke)
        Unit
    }
}
