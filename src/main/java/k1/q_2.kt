package k1

import androidx.compose.ui.graphics.Color

/** Color's constants and copy(alpha), as packed values; q_2(value) is the boxed Color. */
object q_2 {
    @JvmField val b: Long = Color.Black.value.toLong()
    @JvmField val d: Long = Color.White.value.toLong()
    @JvmField val g: Long = Color.Transparent.value.toLong()
    @JvmField val h: Long = Color.Unspecified.value.toLong()

    /** color.copy(alpha = alpha) */
    @JvmStatic
    fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** Color(value): the packed value boxed. */
    operator fun invoke(value: Long): Color = Color(value.toULong())
}
