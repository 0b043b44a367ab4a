package l0

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** TextUnit packing, and Modifier.border. */
object c_2 {
    /** The unit type in the high bits, the value's float bits in the low 32. */
    @JvmStatic
    fun v(value: Float, unitType: Long): Long = unitType or (value.toRawBits().toLong() and 0xFFFFFFFFL)

    /** value.sp, packed. */
    @JvmStatic
    fun o(value: Int): Long = v(value.toFloat(), 0x100000000L)

    /** border(width.dp, color, shape) */
    @JvmStatic
    fun e(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)
}
