/*
 * Two pieces are shared by the settings sections: a glass card whose border and fill alpha depend
 * on the dark-theme flag, and a grey caption above each section. The card reads the flag from
 * LocalDarkTheme in the composition instead of taking a parameter, so it follows whatever value an
 * ancestor provides.
 */
package components

import androidx.compose.foundation.border
import app.theme.LocalDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The settings sections' translucent card: a white or dark glass surface with a hairline border,
 * its content laid out in a column inside [contentPadding].
 */
@Composable
fun GlassCard(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    shape: Shape = RoundedCornerShape(16.dp),
    content: @Composable ColumnScope.() -> Unit,
) {
    // The colours below come from the value that is current where this card is composed.
    val dark = LocalDarkTheme.current
    // The border is appended after the caller's modifier and uses the card's own shape, so its
    // outline follows the same rounded corners as the fill.
    Card(
        modifier = modifier.border(1.dp, if (dark) Color.White.copy(alpha = 0.1f) else Color.Black.copy(alpha = 0.05f), shape),
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = if (dark) Color(0xFF1F2937).copy(alpha = 0.6f) else Color.White.copy(alpha = 0.8f),
        ),
    ) {
        // Padding sits on the inner column, so the card's surface and border keep the caller's
        // full size.
        Column(modifier = Modifier.padding(contentPadding), content = content)
    }
}

/** The small upper-case caption above a settings section. */
@Composable
fun SectionHeader(text: String) {
    // The caption is grey in both themes, unlike textColor and secondaryColor, which switch with
    // the theme.
    androidx.compose.material3.Text(
        text = text,
        modifier = Modifier.padding(start = 4.dp, top = 16.dp, bottom = 8.dp),
        color = Color.Gray,
        style = androidx.compose.material3.MaterialTheme.typography.labelMedium,
    )
}
