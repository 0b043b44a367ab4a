package app.core.misc

import androidx.compose.ui.graphics.Brush
import app.graphics.UiStateLoaded

/** Brush.verticalGradient for Java callers. */
object Brushes {
    @JvmStatic
    fun gradient(colors: List<UiStateLoaded>): Brush = Brush.verticalGradient(colors.map { it.color() })

    /** The defaults form: mask bit 1 set, startY takes its default, 0. */
    @JvmStatic
    fun gradientWithDefaults(colors: List<UiStateLoaded>, startY: Float, mask: Int): Brush =
        Brush.verticalGradient(colors.map { it.color() }, if (mask and 2 != 0) 0f else startY)
}
