package app.dispatch

/** Stand-in for the R8-merged throw helper that the overflow runnable calls on a leftover menu provider. */
object Failures {
    @JvmStatic
    fun fromNext(iterator: Iterator<*>): Throwable = throw UnsupportedOperationException("stand-in")
}
