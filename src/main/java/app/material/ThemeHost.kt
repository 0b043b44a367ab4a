/*
 * Applies MaterialTheme with the given color scheme, shapes and typography around the content,
 * emitted through ComposeHelpers on the caller's Composer.
 */
package app.material

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import compose.lambda.ComposableContent
import compose.node.ComposeHelpers
import compose.node.Composer

/** MaterialTheme for the lowered code. */
object ThemeHost {
    @JvmStatic
    fun applyTheme(colorScheme: ColorScheme, shapes: Shapes, typography: Typography, content: ComposableContent,
                   composer: Composer, changed: Int) {
        ComposeHelpers.emit(composer) { MaterialTheme(colorScheme, shapes, typography, content.content()) }
    }
}
