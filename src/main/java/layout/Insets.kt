/*
 * Reads the navigation-bar window insets and their padding values through the real composer. Each
 * result is wrapped in a small holder, so the lowered files read a field or a plain dp float
 * instead of calling Compose types.
 */
package layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import compose.node.ComposeHelpers
import compose.node.Composer

/** The current window insets (WindowInsets.navigationBars) as the lowered files read them. */
object Insets {
    /**
     * WindowInsets.navigationBars is a composable getter, which is why it is read through
     * ComposeHelpers.read with the real composer.
     */
    @JvmStatic
    fun current(composer: Composer): Current = Current(ComposeHelpers.read(composer.real) { WindowInsets.navigationBars })

    class Current(@JvmField val navigationBars: WindowInsets)
}

/** WindowInsets.asPaddingValues(), its paddings read in dp. */
object InsetsPadding {
    @JvmStatic
    fun asPaddingValues(insets: WindowInsets, composer: Composer): Padding =
        Padding(ComposeHelpers.read(composer.real) { insets.asPaddingValues() })

    class Padding(@JvmField val values: PaddingValues) {
        // Returns the Dp's raw value in dp, with no conversion to pixels; a 48.dp bottom inset
        // gives 48f.
        fun calculateBottomPadding(): Float = values.calculateBottomPadding().value
    }
}
