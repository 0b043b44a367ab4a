package o0

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import compose.lambda.ComposableContent
import compose.node.ComposeHelpers
import compose.node.ComposeHelpers.color
import compose.node.Composer

/** Surface. */
object x4_2 {
    /**
     * Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, content); bit i
     * of defaults: the i-th parameter takes its default (border, bit 6, is always left out).
     */
    @JvmStatic
    fun a(modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float,
          shadowElevation: Float, content: ComposableContent, composer: Composer, changed: Int, defaults: Int) {
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        ComposeHelpers.emit(composer) {
            val surfaceColor = if (default(2)) MaterialTheme.colorScheme.surface else color(color)
            Surface(
                modifier ?: Modifier,
                if (default(1) || shape == null) RectangleShape else shape,
                surfaceColor,
                if (default(3)) contentColorFor(surfaceColor) else color(contentColor),
                if (default(4)) 0.dp else tonalElevation.dp,
                if (default(5)) 0.dp else shadowElevation.dp,
                null,
                content.content(),
            )
        }
    }
}
