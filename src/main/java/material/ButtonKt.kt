package material

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import compose.node.ComposeHelpers
import compose.node.ComposeHelpers.color
import compose.node.Composer

/** Icon(painter, contentDescription, modifier, tint), under the name the lowered lambdas call it by. */
object ButtonKt {
    /** Bit 3 of defaults: the tint is the content color. */
    @JvmStatic
    fun Button(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer,
               changed: Int, defaults: Int) {
        ComposeHelpers.emit(composer) {
            Icon(painter, contentDescription, modifier ?: Modifier,
                if (defaults and 8 != 0) LocalContentColor.current else color(tint))
        }
    }
}
