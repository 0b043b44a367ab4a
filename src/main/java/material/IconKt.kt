package material

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import compose.node.ComposeHelpers
import compose.node.ComposeHelpers.color
import compose.node.Composer

/** Material3's Icon as the lowered files call it: of an ImageVector, or of a Painter. */
object IconKt {
    /** Icon(imageVector, contentDescription, modifier, tint); defaults bit 3: tint is the content color. */
    @JvmStatic
    fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer,
             changed: Int, defaults: Int) {
        ComposeHelpers.emit(composer) {
            Icon(imageVector, contentDescription, modifier ?: Modifier,
                if (defaults and 8 != 0) LocalContentColor.current else color(tint))
        }
    }

    /** The same call with the tint as a Color. */
    @JvmStatic
    fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer,
             changed: Int, defaults: Int) = Icon(imageVector, contentDescription, modifier, tint.value.toLong(), composer, changed, defaults)

    /** Icon(painter, contentDescription, modifier, tint); defaults bit 3: tint is the content color. */
    @JvmStatic
    fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer,
             changed: Int, defaults: Int) {
        ComposeHelpers.emit(composer) {
            Icon(painter, contentDescription, modifier ?: Modifier,
                if (defaults and 8 != 0) LocalContentColor.current else color(tint))
        }
    }
}
