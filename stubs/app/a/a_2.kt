package a

/** Stand-in for the library facade (R8 name) whose suspend function g k0 kind 4 runs on its receiver and captured value. */
object a_2 {
    suspend fun g(receiver: e0.c_2, captured: b0.m_2): Any? = throw UnsupportedOperationException("stand-in")
}
