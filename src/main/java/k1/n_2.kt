package k1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Color(argb) as a packed value, and RectangleShape. */
object n_2 {
    @JvmField val a_3: Shape = RectangleShape

    @JvmStatic
    fun c(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic
    fun b(argb: Int): Long = Color(argb).value.toLong()
}
