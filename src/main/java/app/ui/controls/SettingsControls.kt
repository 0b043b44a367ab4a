/*
 * Supplies the building blocks of a settings card and its screen: a caption drawn above the card
 * and clickable rows inside it. It also holds pass-throughs to the components package's background
 * and bottom bar, which callers use unchanged.
 */
package app.ui.controls

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The upper-case caption above a settings card. */
@Composable
fun captionText(text: String) {
    // The 16dp of top padding separates a caption from the card above it, while the 8dp below
    // keeps it close to its own card.
    Text(
        text = text,
        modifier = Modifier.padding(start = 4.dp, top = 16.dp, bottom = 8.dp),
        color = Color.Gray,
        style = MaterialTheme.typography.labelMedium,
    )
}

/** A tappable row inside a settings card: [icon] then [title]. */
@Composable
fun SettingsActionRow(
    title: String,
    onClick: () -> Unit,
    contentColor: Color,
    icon: @Composable () -> Unit,
) {
    // Because clickable comes before padding, the whole padded row reacts to a tap, not only the
    // inset content.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon draws in its own colour, and only the title uses contentColor.
        icon()
        Text(text = title, color = contentColor, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.bodyLarge)
    }
}

/** The screens' background (components.AppBackground). */
@Composable
fun ScreenBackground(modifier: Modifier, isDark: Boolean) = components.AppBackground(modifier, isDark)

/** The bar under a screen's body (components.AppBottomBar). */
@Composable
fun BottomActionBar(modifier: Modifier, content: @Composable () -> Unit) =
    components.AppBottomBar(modifier, content)
