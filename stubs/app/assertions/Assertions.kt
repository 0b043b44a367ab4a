package assertions

/** Stand-in for foundation's internal requirePrecondition helper. */
object Assertions {
    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
