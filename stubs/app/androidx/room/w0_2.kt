package androidx.room

/** Stand-in for the R8-merged utility class under this name: I = Compose runtime's slot-table trace of a group (internal). */
object w0_2 {
    @JvmStatic
    fun I(reader: app.context.AppContext.Reader, group: Int, slot: Int?): List<Any?> = throw UnsupportedOperationException("stand-in")
}
