package s

/** Stand-in for the transition's DisposableEffect result (internal) DispatchLambda case 23 returns. */
class q1_2 : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose(): Unit = throw UnsupportedOperationException("stand-in")
}
