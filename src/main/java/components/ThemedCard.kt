/*
 * Draws a plain card in the Material colour scheme, as an alternative to the glass look:
 * surfaceVariant fill, 16 dp corners, and content in a padded column.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A card in the theme's surface colours, its content laid out in a column inside [contentPadding]. */
@Composable
fun ThemedCard(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    content: @Composable ColumnScope.() -> Unit,
) {
    // Unlike GlassCard, there is no border, no shape parameter and no LocalDarkTheme read; colours
    // follow MaterialTheme.colorScheme.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
    ) {
        // Padding is applied inside, so the card fills whatever size the modifier gives it.
        Column(modifier = Modifier.padding(contentPadding), content = content)
    }
}
