package app.unit

import androidx.compose.ui.unit.Dp as ComposeDp

/** Compose's Dp under the name the shape copies call (they hold a Dp as its raw float). */
object Dp {
    @JvmStatic
    fun areEqual(a: Float, b: Float): Boolean = ComposeDp(a) == ComposeDp(b)
}
