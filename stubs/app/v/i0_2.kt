package v

/** Stand-in for the foundation helper (internal) that tells whether a delta is negligible. */
object i0_2 {
    @JvmStatic
    fun a(delta: Float): Boolean = throw UnsupportedOperationException("stand-in")
}
