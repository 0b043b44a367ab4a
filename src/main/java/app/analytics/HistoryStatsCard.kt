/*
 * Renders a viewing-history card through the ComposeSlotRenderer interface. It has a header row
 * with a small mascot image and a title, then an evenly spaced row of three stat cells: total
 * viewed, average time and favorite category. Every value comes from the constructor, so the card
 * holds no state of its own. The highlighted flag changes only the title's colour.
 */
package app.analytics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Stats card showing Total Viewed, Avg Time, and Favorite category.
 * Contains an inline mascot.
 */
class HistoryStatsCard(
    private val highlighted: Boolean,
    private val totalViewed: Int,
    private val avgTimeSeconds: Long,
    private val favorite: String?,
) : ComposeSlotRenderer {

    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Inline Mascot
                ActionButton(
                    assetPath = "Koala_Read.png",
                    modifier = Modifier.size(32.dp),
                )

                Text(
                    text = "Viewing History",
                    color = if (highlighted) Color.White else Color(0xFF111827),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium,
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
                // Shows the raw count, with no grouping or abbreviation.
                TitledText(title = totalViewed.toString(), content = "Total Viewed")
                // Under a minute shows seconds; otherwise it shows whole minutes, dropping the
                // remainder by integer division. 45 gives "45s" and 125 gives "2m".
                TitledText(
                    title = if (avgTimeSeconds < 60) "${avgTimeSeconds}s" else "${avgTimeSeconds / 60}m",
                    content = "Avg. Time",
                )
                // Uppercases only the first character, so "nature" becomes "Nature". A null
                // favorite shows "None yet".
                TitledText(
                    title = favorite?.replaceFirstChar { it.uppercase() } ?: "None yet",
                    content = "Favorite",
                )
            }
        }
    }
}
