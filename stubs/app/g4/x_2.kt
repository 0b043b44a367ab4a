package g4

/** Stand-in for a navigation DisposableEffect result (internal) DispatchLambda case 9 returns. */
class x_2 : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose(): Unit = throw UnsupportedOperationException("stand-in")
}
