package c2

/**
 * Stand-in for the merged DisposableEffect results (internal) that DispatchLambda's library cases and
 * app.wallpaper.ui.ContentLambda kind 1 (NavHost's onDispose) hand back; dispose does nothing.
 */
class o0_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {
    }
}
