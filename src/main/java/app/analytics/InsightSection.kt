/*
 * Shows an insight in one of two layouts, chosen by which public constructor built it. One layout
 * hands the text and detail to InsightPanel; the other lays them out inline in a scrolling column
 * with a capped height.
 */
package app.analytics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * kind is set only by the secondary constructors: 0 for the panel form and 1 for the inline form.
 */
class InsightSection private constructor(
    private val kind: Int,
    private val text: String,
    private val detail: String,
) {
    /**
     * The three-argument form selects kind 0, the InsightPanel path.
     */
    constructor(text: String, changed: Int, detail: String) : this(0, text, detail)

    /**
     * The two-argument form selects kind 1, the inline layout.
     */
    constructor(text: String, detail: String) : this(1, text, detail)

    @Composable
    operator fun invoke() {
        when (kind) {
            // Re-renders the whole panel
            0 -> InsightPanel(text, detail)
            else ->
                Column(
                    Modifier
                        .fillMaxWidth()
                        .heightIn(max = 400.dp)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // The detail card sits above the main text, on the secondary container color
                    // at 30 percent opacity.
                    Card(
                        colors =
                            CardDefaults.cardColors(
                                containerColor = MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.3f),
                            ),
                    ) {
                        Text(detail)
                    }

                    // Line height is 1.4 times the bodyMedium font size, so a 14sp size would give
                    // 19.6sp.
                    Text(
                        text,
                        lineHeight = MaterialTheme.typography.bodyMedium.fontSize * 1.4f,
                        style = MaterialTheme.typography.bodyMedium,
                    )

                    HorizontalDivider(Modifier.padding(vertical = 8.dp))

                    Card(
                        colors =
                            CardDefaults.cardColors(
                                containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f),
                            ),
                    ) {}
                }
        }
    }
}
