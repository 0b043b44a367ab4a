package o0

/** Stand-in for material3's time picker helpers (internal): q = the selector position, packed. */
object a6_2 {
    @JvmStatic
    fun q(state: m_2): Long = throw UnsupportedOperationException("stand-in")
}
