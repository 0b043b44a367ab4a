package a0

/** throwIllegalArgumentException(message), as the lowered code calls it. */
object a_2 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
