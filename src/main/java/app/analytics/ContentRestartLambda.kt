/*
 * Restarts a composable group by calling WallpaperScreens.showLabel again with the stored icon and
 * label; the receiver's second argument is not read.
 */
package app.analytics

import app.ui.WallpaperScreens
import compose.node.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import compose.node.ComposeHelpers

/** Reruns a restartable group with the caller's flags; kind 22 is WallpaperScreens.showLabel. */
class ContentRestartLambda(
    private val subject: Any?,
    private val changed: Int,
    private val kind: Int,
    private val extra: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // Bit 0 is set on the saved flags before updateChangedFlags adjusts them for the rerun.
        WallpaperScreens.showLabel(subject as ImageVector, extra as String, composer as Composer, ComposeHelpers.updateChangedFlags(changed or 1))
        return Unit
    }
}
