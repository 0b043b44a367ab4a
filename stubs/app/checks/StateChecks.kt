package checks

/** Stand-in for foundation's internal checkPrecondition helper. */
object StateChecks {
    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}
