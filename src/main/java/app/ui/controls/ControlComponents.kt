package app.ui.controls

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ControlComponents {
    /** The close icon that ToggleContent's icon button shows while toggled. */
    @JvmField
    val toggleContentSlot = compose.lambda.ComposableContent(
        (@Composable { androidx.compose.material3.Icon(Icons.Default.Close, "Close") })
            as androidx.compose.runtime.internal.ComposableLambda
    )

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

    /** The upper-case caption above a card ([captionText]). */
    @Composable
    fun captionText(text: String) = app.ui.controls.captionText(text)

    /** A card in the theme's colours (components.ThemedCard). */
    @Composable
    fun themedCard(modifier: Modifier, contentPadding: PaddingValues, content: @Composable ColumnScope.() -> Unit) =
        components.ThemedCard(modifier, contentPadding, content)

    /** The hairline between the rows of a card, light on a dark card. */
    @Composable
    fun selectionHighlight(modifier: Modifier?, isDark: Boolean) {
        HorizontalDivider(
            modifier = modifier ?: Modifier,
            color = if (isDark) Color.White.copy(alpha = 0.1f) else Color.Black.copy(alpha = 0.05f),
        )
    }

    /** One radio row per option; a tap reports the option's index. */
    @Composable
    fun selectableList(options: List<String>, selectedIndex: Int, onSelect: (Int) -> Unit, enabled: Boolean) {
        options.forEachIndexed { index, label ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onSelect(index) }.padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = index == selectedIndex, onClick = { onSelect(index) })
                Text(text = label, color = if (enabled) Color.White else Color(0xFF111827))
            }
        }
    }

    /** An empty space of [modifier]'s size, as the lowered files call it. */
    @JvmStatic
    fun BottomSpacer(modifier: Modifier, composer: compose.node.Composer, changed: Int) {
        compose.node.ComposeHelpers.emit(composer) { Spacer(modifier) }
    }
}
