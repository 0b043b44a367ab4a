package c2

/** Stand-in for the merged DisposableEffect results (internal) that DispatchLambda's library cases hand back. */
class o0_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose(): Unit = throw UnsupportedOperationException("stand-in")
}
