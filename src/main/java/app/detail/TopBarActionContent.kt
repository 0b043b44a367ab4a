package app.detail

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color
import compose.node.ComposeHelpers
import compose.node.Composer

/**
 * A lowered icon-button content (composer, changed): kind 2 is the confirmation gallery's
 * "Continue" check, white on a dark screen.
 */
data class TopBarActionContent(private val kind: Int, private val isDark: Boolean) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any {
        ComposeHelpers.emit(Composer.of(composer)) {
            Icon(Icons.Filled.Check, "Continue", tint = if (isDark) Color.White else Color(0xFF111827))
        }
        return Unit
    }
}
