package checks

/** Compose ui's precondition failure (internal throwIllegalStateException): throws with the message. */
object Preconditions {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
