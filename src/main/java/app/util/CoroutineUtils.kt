package app.util

import app.core.lifecycle.ToggleContent
import compose.node.Composer

/** The composable that ToggleContent kind 0 restarts. */
object CoroutineUtils {
    /** A full-width "Migrate" button, gone while [hidden] (ToggleContent kind 1). */
    @JvmStatic
    fun Render(hidden: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) {
        ToggleContent(hidden, onClick, 1).invoke(composer, changed or 1)
    }
}
