package u7

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector

/** Modifier.clip, the caches of two built icons (e, g), Icons.Filled.Check and a navigation destination's hierarchy. */
object a_2 {
    @JvmField var e: ImageVector? = null
    @JvmField var g: ImageVector? = null

    @JvmStatic
    fun i(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    @JvmStatic
    fun s(): ImageVector = Icons.Filled.Check

    @JvmStatic
    fun t(destination: f4.o_2): Sequence<f4.o_2> = f4.o_2.hierarchy(destination)
}
