package androidx.room

/** Stand-in for a posted library task (internal) that DispatchLambda case 4 removes from the handler. */
class l1_2 : Runnable {
    override fun run(): Unit = throw UnsupportedOperationException("stand-in")
}
