/*
 * Renders a centered stack of an icon, a bold headline title and a lighter subtitle, all colored
 * from one tint. The values are fixed when the object is built and are drawn each time the
 * instance is invoked from inside a column.
 */
package app.analytics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class InfoCard(
    private val icon: ImageVector,
    private val tint: Color,
    private val title: String,
    private val subtitle: String,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null content description leaves the icon out of accessibility announcements, so
            // the title text carries the meaning.
            Icon(icon, null, tint = tint, modifier = Modifier.size(32.dp))
            Text(
                title,
                color = tint,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineMedium,
            )
            // The subtitle reuses the tint at 70 percent opacity, so it reads as secondary to the
            // full-strength title above it.
            Text(
                subtitle,
                color = tint.copy(alpha = 0.7f),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
