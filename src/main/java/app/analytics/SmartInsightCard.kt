/*
 * Lays out one insight as a row, with a circular icon badge on the left and the insight's title
 * and description stacked on the right. The caller supplies every color and the icon, so the card
 * reads only the title and description from the SmartInsight it is given.
 */
package app.analytics

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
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

class SmartInsightCard(
    private val backgroundColor: Color,
    private val accentColor: Color,
    private val icon: ImageVector,
    private val insight: SmartInsight,
    private val titleColor: Color,
    private val descriptionColor: Color,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The badge is a 48dp circle filled with backgroundColor and ringed by a 1dp border at
            // 30 percent of the accent color, with the 24dp icon centered inside.
            Box(
                Modifier
                    .size(48.dp)
                    .background(backgroundColor, CircleShape)
                    .border(1.dp, accentColor.copy(alpha = 0.3f), CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Icon(icon, null, Modifier.size(24.dp), tint = accentColor)
            }
            // weight(1f) gives the text column whatever width remains after the badge and the 16dp
            // gap.
            Column(
                Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(
                    insight.title,
                    color = titleColor,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium,
                )
                // Line height is 1.3 times the bodyMedium size, slightly tighter than the 1.4 used
                // in InsightSection.
                Text(
                    insight.description,
                    color = descriptionColor,
                    lineHeight = MaterialTheme.typography.bodyMedium.fontSize * 1.3f,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}
