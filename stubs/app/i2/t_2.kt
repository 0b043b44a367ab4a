package i2

/** Stand-in for Compose's SemanticsProperties keys (internal form) that RoomQueryDispatcher kinds 12 and 16 and app.wallpaper.ui.ContentLambda kind 2 set. */
object t_2 {
    @JvmField val e: Any? = null
    @JvmField val l: Key = Key()
    @JvmField val d: ValueKey = ValueKey()
    @JvmField val j: ValueKey = ValueKey()

    class Key {
        fun a(receiver: k_2, value: Boolean): Unit = throw UnsupportedOperationException("stand-in")
    }

    class ValueKey {
        fun a(receiver: k_2, value: Any?): Unit = throw UnsupportedOperationException("stand-in")
    }
}
