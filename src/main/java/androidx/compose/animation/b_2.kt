package androidx.compose.animation

import androidx.compose.ui.Modifier
import compose.lambda.ComposableContent
import compose.node.ComposeHelpers
import compose.node.Composer

/** AnimatedVisibility(visible, modifier, enter, exit, label, content) as lowered code calls it. */
object b_2 {
    @JvmStatic
    fun b(visible: Boolean, modifier: Modifier?, enter: EnterTransition, exit: ExitTransition, label: String?,
          content: ComposableContent, composer: Composer, changed: Int, defaults: Int) {
        ComposeHelpers.emit(composer) {
            AnimatedVisibility(visible, modifier ?: Modifier, enter, exit, label ?: "AnimatedVisibility") {
                content.content1<AnimatedVisibilityScope>()(this)
            }
        }
    }
}
