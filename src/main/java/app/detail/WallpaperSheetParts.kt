/*
 * Supplies the wallpaper sheet's Compose content as plain function objects that take a scope, a
 * composer and a change mask, so lowered call sites can invoke them directly. The two content
 * classes cast the composer argument to Composer, emit their UI through ComposeHelpers.emit and
 * return Unit. SheetButtonContent emits something only when its visible flag is set.
 * OptionCardContent picks its icon and label from kind and its color from darkMode.
 * WallpaperSheetSingletons builds its three icon lambdas once and shares them.
 */
package app.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.outlined.ThumbDown
import androidx.compose.material.icons.outlined.ThumbUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import compose.lambda.ComposableContent
import compose.node.ComposeHelpers
import compose.node.Composer

/** The main button's leading content ([kind] 0): the change icon, while the sheet is [visible]. */
class SheetButtonContent(val kind: Int, val visible: Boolean) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(rowScope: Any?, composer: Any?, changed: Any?): Any? {
        // When visible is false nothing is emitted, but the call still returns Unit.
        if (visible) {
            // Any non-Composer argument fails here with ClassCastException.
            ComposeHelpers.emit(composer as Composer) {
                Icon(Icons.Filled.Refresh, null, Modifier.size(20.dp), Color.White)
                // This leaves an 8 dp gap after the 20 dp icon, before whatever the button shows
                // next.
                Spacer(Modifier.width(8.dp))
            }
        }
        return Unit
    }
}

/** The content of the sheet's option cards: [kind] 0 History, 1 Settings, in light text on a dark theme. */
class OptionCardContent(val kind: Int, val darkMode: Boolean) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(columnScope: Any?, composer: Any?, changed: Any?): Any? {
        // Only kind 0 selects History, so kind 1 and any other value, such as 5, both give
        // Settings.
        val icon = if (kind == 0) Icons.Filled.History else Icons.Filled.Settings
        val label = if (kind == 0) "History" else "Settings"
        // The same color tints both the icon and the label. When darkMode is false, they take the
        // fixed ARGB literal.
        val color = if (darkMode) Color.White else Color(0xFF111827)
        ComposeHelpers.emit(composer as Composer) {
            // The row fills the card and centres its children on both axes.
            Row(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterVertically) {
                Icon(icon, null, Modifier.size(20.dp), color)
                Spacer(Modifier.width(8.dp))
                Text(label, color = color, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.labelLarge)
            }
        }
        return Unit
    }
}

/** The sheet's constant composable lambdas: the icons of its like, dislike and save buttons. */
object WallpaperSheetSingletons {
    /**
     * Each field is initialised once when the object is first accessed, so every use shares one
     * ComposableContent. The integer key passed to composableLambdaInstance must differ for each
     * lambda.
     */
    @JvmField val likeIcon: ComposableContent = icon(-1189405224, Icons.Outlined.ThumbUp, "Like")

    @JvmField val dislikeIcon: ComposableContent = icon(-1476427207, Icons.Outlined.ThumbDown, "Dislike")

    @JvmField val saveIcon: ComposableContent = icon(1884536794, Icons.Filled.Download, "Save")

    private fun icon(key: Int, image: ImageVector, description: String): ComposableContent {
        // The description becomes the icon's content description. No tint is passed, so the icon
        // takes Icon's default tint.
        val content: @Composable () -> Unit = { Icon(image, description, Modifier.size(20.dp)) }
        return ComposableContent(composableLambdaInstance(key, false, content))
    }
}
