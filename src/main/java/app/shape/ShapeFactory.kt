/*
 * Gives Java callers a static way to build a rounded shape from whole dp.
 */
package app.shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** RoundedCornerShape(size.dp) for Java callers. */
object ShapeFactory {
    @JvmStatic
    fun rounded(size: Int): RoundedCornerShape = RoundedCornerShape(size.dp)
}
