package app.graphics

import androidx.compose.ui.graphics.Color

/** Color(argb) for Java callers: the packed value of the color. */
object ImageSource {
    @JvmStatic
    fun fromArgb(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic
    fun fromArgbInt(argb: Int): Long = Color(argb).value.toLong()
}
