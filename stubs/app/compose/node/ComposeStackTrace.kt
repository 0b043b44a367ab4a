package compose.node

/**
 * Stand-in for Compose runtime's attachComposeStackTrace (internal; Compose 1.7 has none): the
 * composition trace that frames would give is not attached, the exception is returned as is.
 */
object ComposeStackTrace {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun attach(exception: Throwable, frames: Function0<*>): Throwable = exception
}
