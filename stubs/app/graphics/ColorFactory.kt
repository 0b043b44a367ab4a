package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace

/** Compose graphics' Color(x, y, z, alpha, colorSpace) under the name the copies use, as its packed value. */
object ColorFactory {
    @JvmStatic
    fun create(x: Float, y: Float, z: Float, alpha: Float, colorSpace: ColorSpace): Long =
        Color(x, y, z, alpha, colorSpace).value.toLong()
}
