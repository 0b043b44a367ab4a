package app.graphics

import androidx.compose.ui.graphics.Color

/** A Color boxed for Java callers (a gradient stop); [value] is its packed value. */
class UiStateLoaded(@JvmField val value: Long) {
    fun color(): Color = Color(value.toULong())

    companion object {
        /** Color.White */
        @JvmField val FOREGROUND: Long = Color.White.value.toLong()

        /** Color.Transparent */
        @JvmField val TRANSPARENT: Long = Color.Transparent.value.toLong()
    }
}
