package runtime

/** Stand-in for Compose runtime's slot-table address helpers (internal): where a group's slots start. */
object SlotMath {
    @JvmStatic
    fun slotStart(groups: IntArray, group: Int): Int = throw UnsupportedOperationException("stand-in")
}
