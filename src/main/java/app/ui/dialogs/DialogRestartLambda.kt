/*
 * Re-runs a WallpaperScreens dialog with its captured callbacks when its composition restarts.
 */
package app.ui.dialogs

import app.ui.WallpaperScreens
import compose.node.Composer
import compose.node.ComposeHelpers

/** Reruns one of WallpaperScreens' permission dialogs (pair 1 to 4) with the caller's flags. */
class DialogRestartLambda(
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit,
    private val changed: Int,
    private val pair: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // Bit 0 is set on the captured flags before ComposeHelpers.updateChangedFlags derives the
        // flags passed on.
        val flags = ComposeHelpers.updateChangedFlags(changed or 1)
        // Pair 2 runs showThirdPair and pair 3 runs showSecondPair. Any value other than 1 to 3
        // falls through to showFourthPair.
        when (pair) {
            1 -> WallpaperScreens.showFirstPair(onDismiss, onConfirm, composer as Composer, flags)
            2 -> WallpaperScreens.showThirdPair(onDismiss, onConfirm, composer as Composer, flags)
            3 -> WallpaperScreens.showSecondPair(onDismiss, onConfirm, composer as Composer, flags)
            else -> WallpaperScreens.showFourthPair(onDismiss, onConfirm, composer as Composer, flags)
        }
        return Unit
    }
}
