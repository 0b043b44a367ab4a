package k6

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/** PathBuilder under the names the lowered icon code calls; [a] holds the nodes. */
class c_2(@Suppress("UNUSED_PARAMETER") capacity: Int) {
    private val path = PathBuilder()

    @JvmField val a: List<PathNode> = path.nodes

    fun a() { path.close() }

    fun j(x: Float, y: Float) { path.moveTo(x, y) }

    fun h(x: Float, y: Float) { path.lineTo(x, y) }

    fun i(dx: Float, dy: Float) { path.lineToRelative(dx, dy) }

    fun f(x: Float) { path.horizontalLineTo(x) }

    fun g(dx: Float) { path.horizontalLineToRelative(dx) }

    fun n(dy: Float) { path.verticalLineToRelative(dy) }

    fun b(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { path.curveTo(x1, y1, x2, y2, x3, y3) }

    fun c(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    }

    fun k(x1: Float, y1: Float, x2: Float, y2: Float) { path.reflectiveCurveTo(x1, y1, x2, y2) }

    fun l(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { path.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
}
