package app.context

/** Stand-in for Compose runtime's slot-table trace of a group (internal), which CallbackRunner reads. */
object SlotTrace {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun frames(reader: AppContext.Reader, group: Int, slot: Int?): List<Any?> = throw UnsupportedOperationException("stand-in")
}
