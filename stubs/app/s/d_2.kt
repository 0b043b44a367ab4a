package s

/** Stand-in for Compose animation's durationScale lookup (internal) that DispatchLambdaAlt kind 3 calls. */
object d_2 {
    @JvmStatic
    fun j(context: kotlin.coroutines.CoroutineContext): Float = throw UnsupportedOperationException("stand-in")
}
