/*
 * Draws one row of a settings card: a rounded icon tile, a bold title over a subtitle, and a
 * Switch at the right edge, with an optional trailing block placed below it. Nothing is stored
 * here. `highlighted` is both the switch's checked value and the signal for the accent colours,
 * and `selected` switches the palette between a dark card (white text) and a light card
 * (near-black text). Toggling only calls `onToggle`, so the caller has to pass the new value back
 * in as `highlighted` before anything on screen changes.
 */
package app.wallpaper.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.ColorPalette

/**
 * Extension on ColumnScope, so the row and the optional trailing block stack vertically in the
 * caller's column.
 */
@Composable
fun ColumnScope.GlassCardToggleContent(
    icon: ImageVector,
    title: String,
    trailing: (@Composable ColumnScope.() -> Unit)?,
    onToggle: (Boolean) -> Unit,
    subtitle: String,
    highlighted: Boolean,
    selected: Boolean,
) {
    // SpaceBetween together with the weighted inner row pushes the Switch to the far right edge.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.fillMaxWidth()
    ) {
        // weight(1f) gives the icon and text all the width the Switch leaves free, so a long
        // subtitle wraps rather than pushing the Switch off the card.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Box(
                modifier = Modifier.size(48.dp).clip(RoundedCornerShape(12.dp)).background(when {
                    highlighted -> {
                        if (selected) ColorPalette.mint else ColorPalette.pearl
                    }
                    else -> {
                        if (selected) Color.White.copy(alpha = 0.1f) else Color.Black.copy(alpha = 0.05f)
                    }
                }),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    tint = when {
                        // `highlighted` is checked before `selected`, so a switched-on tile always
                        // gets a solid white icon on its mint or pearl background, whichever card
                        // style is in use.
                        highlighted -> Color.White
                        selected -> Color.White.copy(alpha = 0.5f)
                        else -> Color(0xFF6B7280)
                    }
                )
            }
            Column {
                Text(
                    title,
                    color = if (selected) Color.White else Color(0xFF111827),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    subtitle,
                    color = if (selected) Color.White.copy(alpha = 0.6f) else Color(0xFF4B5563),
                    lineHeight = 20.sp,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        // The Switch shows `highlighted` and keeps no state of its own. `onToggle` receives the
        // requested new value, and the Switch stays where it is until the caller recomposes with
        // that value.
        Switch(
            checked = highlighted,
            onCheckedChange = onToggle,
            modifier = Modifier.padding(start = 12.dp),
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = if (selected) ColorPalette.mint else ColorPalette.pearl,
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = if (selected) Color.Gray.copy(alpha = 0.5f) else Color(0xFFE5E7EB)
            )
        )
    }
    // The trailing content is laid out full width under the row, inside its own Column scope. When
    // it is null, nothing is added below the row.
    if (trailing != null) {
        Column(modifier = Modifier.fillMaxWidth()) {
            trailing()
        }
    }
}
