/*
 * Draws one wallpaper source as a card whose whole row toggles the source, plus the two-part label
 * of the mode selection's continue button. The card holds no state of its own: it shows the
 * checked value it is given and reports each tap through onCheckedChange.
 */
package app.wallpaper.ui

import androidx.compose.foundation.selection.toggleable
import androidx.compose.ui.semantics.Role
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** A wallpaper source with its description and a switch that turns it on or off. */
@Composable
fun SourceToggleCard(
    title: String,
    description: String,
    icon: ImageVector,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean,
) {
    Card(Modifier.fillMaxWidth()) {
        // Because toggleable sits on the row with Role.Switch, a tap anywhere on the card calls
        // onCheckedChange with the opposite of checked. While enabled is false, taps are ignored.
        Row(
            Modifier.toggleable(checked, enabled, Role.Switch, onCheckedChange).padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Icon(icon, contentDescription = null)
            // weight(1f) gives the text column all the width the icon and switch leave, which
            // pushes the switch to the row's end.
            Column(Modifier.weight(1f)) {
                Text(title, fontWeight = FontWeight.SemiBold)
                Text(description, style = MaterialTheme.typography.bodySmall)
            }
            // With onCheckedChange null the switch only shows its state, so the row's toggleable
            // is the one place taps are handled and each tap reports once.
            Switch(checked = checked, onCheckedChange = null, enabled = enabled)
        }
    }
}

/** The label of the mode selection's continue button. */
@Composable
fun ContinueButtonLabel() {
    // Both children are emitted with no container of their own, so the caller's layout places them
    // side by side. The icon's start padding keeps it off the text.
    Text("Continue", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
    Icon(Icons.AutoMirrored.Filled.ArrowForward, contentDescription = null, Modifier.padding(start = 8.dp))
}
