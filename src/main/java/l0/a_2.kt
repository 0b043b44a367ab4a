package l0

import androidx.compose.foundation.isSystemInDarkTheme
import compose.node.ComposeHelpers
import compose.node.Composer

/** isSystemInDarkTheme(). */
object a_2 {
    @JvmStatic
    fun x(composer: Composer): Boolean = ComposeHelpers.read(composer.real) { isSystemInDarkTheme() }
}
