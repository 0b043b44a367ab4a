package app.ui.controls

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ControlComponents {
    /** A raised rounded panel tinted with [color]; the content sets its own horizontal padding. */
    @Composable
    fun elevatedSurface(modifier: Modifier, color: Color, content: @Composable () -> Unit) {
        Surface(
            modifier = modifier,
            shape = RoundedCornerShape(16.dp),
            color = color.copy(alpha = 0.15f),
            shadowElevation = 2.dp,
        ) {
            Box(modifier = Modifier.padding(vertical = 16.dp)) { content() }
        }
    }

    /** An empty space of [modifier]'s size, as the lowered files call it. */
    @JvmStatic
    fun BottomSpacer(modifier: Modifier, composer: compose.node.Composer, changed: Int) {
        compose.node.ComposeHelpers.emit(composer) { Spacer(modifier) }
    }
}
