package a

/**
 * Stand-in for the library's suspend function (internal, R8 name) that k0 kind 4 runs on its
 * receiver and captured value (and q1_2 kind 18).
 */
object a_2 {
    suspend fun g(receiver: e0.c_2, captured: b0.m_2): Any? = throw UnsupportedOperationException("stand-in")

    /** The same stand-in as q1_2 kind 18 calls it, on u.g0_2 with no captured value. */
    suspend fun g(receiver: u.g0_2, captured: b0.m_2?): Any? = throw UnsupportedOperationException("stand-in")
}
