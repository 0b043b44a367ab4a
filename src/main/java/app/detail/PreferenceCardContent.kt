package app.detail

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import compose.node.ComposeHelpers
import compose.node.Composer

/**
 * A lowered card content (column scope, composer, changed): kind 5 is the "INSIGHTS" card's row,
 * the way to the analytics screen (the card itself takes the click).
 */
data class PreferenceCardContent(private val kind: Int, private val isDark: Boolean) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        ComposeHelpers.emit(Composer.of(composer)) {
            Text("Analytics", color = if (isDark) Color.White else Color(0xFF111827), fontWeight = FontWeight.Medium)
            Text("What the app has learned about your taste", color = Color.Gray,
                style = MaterialTheme.typography.bodySmall)
        }
        return Unit
    }
}
