package b

/** Stand-in for a library cast helper (internal): f hands the listener on as the platform's services listener. */
object q_2 {
    @JvmStatic
    fun f(listener: Any?): Any? = throw UnsupportedOperationException("stand-in")
}
