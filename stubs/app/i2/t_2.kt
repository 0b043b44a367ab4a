package i2

/** Stand-in for Compose's SemanticsProperties keys (internal form) that RoomQueryDispatcher kinds 12 and 16 set. */
object t_2 {
    @JvmField val e: Any? = null
    @JvmField val l: Key = Key()

    class Key {
        fun a(receiver: k_2, value: Boolean): Unit = throw UnsupportedOperationException("stand-in")
    }
}
