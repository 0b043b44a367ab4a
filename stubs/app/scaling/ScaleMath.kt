package scaling

import display.size.MaxDimension
import q5.f_2 as ScaleMode
import util.Dimension

/** Stand-in for the image loader's Dimension.toPx (library internal): pixels, or the extreme the scale asks for when undefined. */
object ScaleMath {
    @JvmStatic
    fun toPx(dimension: Dimension, scale: ScaleMode): Int = when {
        dimension is MaxDimension -> dimension.px
        scale == ScaleMode.FILL -> Int.MIN_VALUE
        else -> Int.MAX_VALUE
    }
}
