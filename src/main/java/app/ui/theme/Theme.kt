package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import compose.lambda.ComposableContent
import compose.node.Composer
import theme.Theme

/**
 * The app's theme (theme.Theme.render) for real composables: the dark or light scheme, and the
 * dark-mode flag provided to [content].
 */
@Composable
fun AppTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    Theme.render(
        darkTheme, ComposableContent(rememberComposableLambda(1402234722, true, content)),
        Composer.of(currentComposer), 0
    )
}
