package o0

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import compose.node.ComposeHelpers
import compose.node.ComposeHelpers.color
import compose.node.Composer

/** Icon. */
object o1_2 {
    /** Icon(imageVector, contentDescription, modifier, tint); defaults bit 3: tint is the content color. */
    @JvmStatic
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer,
          changed: Int, defaults: Int) {
        ComposeHelpers.emit(composer) {
            Icon(imageVector, contentDescription, modifier ?: Modifier,
                if (defaults and 8 != 0) LocalContentColor.current else color(tint))
        }
    }

    /** The same call with the tint as a Color. */
    @JvmStatic
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer,
          changed: Int, defaults: Int) = b(imageVector, contentDescription, modifier, tint.value.toLong(), composer, changed, defaults)
}
