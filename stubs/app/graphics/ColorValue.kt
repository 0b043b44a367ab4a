package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace

/** Compose graphics' Color (boxed packed value) and its convert, under the names the copies use. */
class ColorValue(@JvmField val value: Long) {
    companion object {
        @JvmStatic
        fun convert(color: Long, colorSpace: ColorSpace): Long = Color(color.toULong()).convert(colorSpace).value.toLong()
    }
}
