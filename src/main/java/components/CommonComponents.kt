package components

import androidx.compose.ui.Modifier
import compose.lambda.ComposableContent
import compose.node.ComposeHelpers
import compose.node.Composer

/** The screen frame's pieces (ScreenFrame.kt) as lowered code calls them. */
object CommonComponents {
    /** AppBackground(modifier, isDark) */
    @JvmStatic
    fun screenBackground(modifier: Modifier, isDark: Boolean, composer: Composer, changed: Int) =
        ComposeHelpers.emit(composer) { AppBackground(modifier, isDark) }

    /** AppHeader(onBack, showBack, title, actions); defaults bit 3: no actions. */
    @JvmStatic
    fun topBar(onBack: () -> Any?, showBack: Boolean, title: ComposableContent, actions: ComposableContent?,
               composer: Composer, changed: Int, defaults: Int) =
        ComposeHelpers.emit(composer) { AppHeader({ onBack() }, showBack, title.content(), actions?.content() ?: {}) }

    /** AppBottomBar(modifier, content) */
    @JvmStatic
    fun bottomBar(modifier: Modifier, content: ComposableContent, composer: Composer, changed: Int) =
        ComposeHelpers.emit(composer) { AppBottomBar(modifier, content.content()) }
}
