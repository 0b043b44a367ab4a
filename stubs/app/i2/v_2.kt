package i2

/** Stand-in for Compose's semantics setters (internal) that RoomQueryDispatcher's semantics kinds call. */
object v_2 {
    @JvmStatic
    fun c(receiver: k_2, index: Int): Unit = throw UnsupportedOperationException("stand-in")

    @JvmStatic
    fun e(receiver: k_2): Unit = throw UnsupportedOperationException("stand-in")
}
