package channels

/** Stand-in for the conflated channel (internal form) that Compose's global snapshot observer offers its change signal to. */
interface SignalChannel {
    fun offer(value: Any?): Boolean
}
