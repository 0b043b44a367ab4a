package a1

/** Stand-in for a library error callback (internal) that MultiFunction3 kind 1 hands the throwable to. */
class h_2 : (Throwable) -> Unit {
    override fun invoke(cause: Throwable): Unit = throw UnsupportedOperationException("stand-in")
}
