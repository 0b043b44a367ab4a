package components

import androidx.compose.foundation.clickable
import app.theme.LocalDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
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

/** A tappable settings row: title and subtitle on the left, [trailing] on the right. */
@Composable
fun SettingsItem(
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    trailing: @Composable RowScope.() -> Unit = {},
) {
    val dark = LocalDarkTheme.current
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, color = textColor(dark), fontWeight = FontWeight.Medium, style = MaterialTheme.typography.titleSmall)
            Text(text = subtitle, color = secondaryColor(dark), style = MaterialTheme.typography.bodySmall)
        }
        trailing()
    }
}

/** The settings rows' text colour under the dark or the light theme. */
internal fun textColor(dark: Boolean) = if (dark) Color.White else Color(0xFF111827)

/** The settings rows' dimmer text colour (subtitles, statuses) under the dark or the light theme. */
internal fun secondaryColor(dark: Boolean) = if (dark) Color.Gray else Color(0xFF4B5563)
