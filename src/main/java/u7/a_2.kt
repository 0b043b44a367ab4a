package u7

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector

/** Modifier.clip, and the caches of two built icons (e, g). */
object a_2 {
    @JvmField var e: ImageVector? = null
    @JvmField var g: ImageVector? = null

    @JvmStatic
    fun i(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
