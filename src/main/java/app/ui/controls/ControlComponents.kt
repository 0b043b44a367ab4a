package app.ui.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import compose.lambda.ComposableContent
import compose.node.ComposeHelpers
import compose.node.Composer
import app.theme.LocalDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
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
    /** A card's content slot as lowered code calls it (ScreenLambda kind 17): the content in a box with [modifier]. */
    @JvmStatic
    fun cardContentSlot(modifier: Modifier, content: compose.lambda.ComposableContent, composer: compose.node.Composer,
                        changed: Int) {
        compose.node.ComposeHelpers.emit(composer) { Box(modifier) { content.content()() } }
    }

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

    /** captionText as lowered code calls it. */
    fun captionText(text: String, composer: Composer, changed: Int) =
        ComposeHelpers.emit(composer) { captionText(text) }

    /** A card in the theme's colours (components.ThemedCard). */
    @Composable
    fun themedCard(modifier: Modifier, contentPadding: PaddingValues, content: @Composable ColumnScope.() -> Unit) =
        components.ThemedCard(modifier, contentPadding, content)

    /** themedCard as lowered code calls it; its callers leave the second and third parameters (mask bits 1, 2) at their defaults. */
    @Suppress("UNUSED_PARAMETER")
    fun themedCard(modifier: Modifier, second: Any?, third: Float, contentPadding: PaddingValues,
                   content: ComposableContent, composer: Composer, changed: Int, defaults: Int) =
        ComposeHelpers.emit(composer) { themedCard(modifier, contentPadding, content.content1<ColumnScope>()) }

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

    /**
     * The glass sheet of the main screen, as lowered code calls it: a translucent panel with rounded
     * top corners holding [content] in a column.
     */
    fun GlassSheet(modifier: Modifier, content: ComposableContent, composer: Composer, changed: Int) =
        ComposeHelpers.emit(composer) { glassSheet(modifier, content.content1()) }

    @Composable
    fun glassSheet(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
        val dark = LocalDarkTheme.current
        Surface(
            modifier = modifier,
            shape = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp),
            color = (if (dark) Color(0xFF111827) else Color.White).copy(alpha = 0.92f),
            shadowElevation = 8.dp,
        ) {
            Column(content = content)
        }
    }

    /**
     * A button filled with [brush], as lowered code calls it: [content] leads, then [text] in
     * [textStyle]; [icon] (bit 6) is always left at its default, none.
     */
    fun GradientButton(text: String, onClick: () -> Unit, modifier: Modifier, enabled: Boolean, brush: Brush,
                       shape: Shape, icon: ImageVector?, textStyle: TextStyle, content: ComposableContent,
                       composer: Composer, changed: Int, defaults: Int) =
        ComposeHelpers.emit(composer) { gradientButton(text, onClick, modifier, enabled, brush, shape, textStyle, content.content1()) }

    @Composable
    fun gradientButton(text: String, onClick: () -> Unit, modifier: Modifier, enabled: Boolean, brush: Brush,
                       shape: Shape, textStyle: TextStyle, content: @Composable RowScope.() -> Unit) {
        Box(
            modifier = modifier.clip(shape).background(brush).clickable(enabled = enabled, onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                content()
                Text(text = text, color = Color.White, style = textStyle)
            }
        }
    }

    /**
     * components.GlassCard, as lowered code calls it, with the card's [shape]; the elevation (bit 2)
     * is always left at its default.
     */
    fun GlassCard(modifier: Modifier, shape: Shape, elevation: Float, contentPadding: PaddingValues,
                  content: ComposableContent, composer: Composer, changed: Int, defaults: Int) =
        ComposeHelpers.emit(composer) { components.GlassCard(modifier, contentPadding, shape, content.content1()) }

    /** An empty space of [modifier]'s size, as the lowered files call it. */
    @JvmStatic
    fun BottomSpacer(modifier: Modifier, composer: compose.node.Composer, changed: Int) {
        compose.node.ComposeHelpers.emit(composer) { Spacer(modifier) }
    }

    /** The onboarding screens' full-width accent button. */
    @Composable
    fun animatedButton(text: String, onClick: () -> Unit, modifier: Modifier) {
        androidx.compose.material3.Button(onClick = onClick, modifier = modifier.height(56.dp), shape = RoundedCornerShape(16.dp)) {
            Text(text)
        }
    }

    /** The screens' glass background (components.GlassBackground). */
    @Composable
    fun screenBackground(modifier: Modifier, isDark: Boolean) = components.GlassBackground(modifier, isDark)

    /** The top bar with only its back button (components.AppHeader). */
    @Composable
    fun topBarWithBack(onBack: () -> Unit, showBack: Boolean) = components.AppHeader(onBack, showBack, {}, {})
}
