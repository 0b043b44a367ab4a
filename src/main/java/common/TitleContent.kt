/*
 * Draws a fixed top-bar title whose colour follows isDark, as a function that lowered code calls
 * with its composer and a changed value.
 */
package common

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import compose.node.ComposeHelpers
import compose.node.Composer

/** A lowered top-bar title (composer, changed): kind 1 is the application settings step's. */
data class TitleContent(private val kind: Int, private val isDark: Boolean) : (Any?, Any?) -> Any? {
    /**
     * The changed value is ignored. Equality still counts kind alongside isDark, because the data
     * class compares both.
     */
    override fun invoke(composer: Any?, changed: Any?): Any {
        ComposeHelpers.emit(Composer.of(composer)) {
            // This is white on the dark theme and, on the light theme, the same dark grey that
            // textColor gives settings rows. The text does not depend on kind.
            Text("Wallpaper Settings", color = if (isDark) Color.White else Color(0xFF111827),
                fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
        }
        // Unit is returned because the function type promises a value to its lowered caller.
        return Unit
    }
}
