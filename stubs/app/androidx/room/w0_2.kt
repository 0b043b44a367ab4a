package androidx.room

/**
 * Stand-in for the R8-merged utility class under this name: I = Compose runtime's slot-table trace of a group (internal);
 * t = Size.center on packed values (x in the high 32 bits, y in the low).
 */
object w0_2 {
    @JvmStatic
    fun I(reader: app.context.AppContext.Reader, group: Int, slot: Int?): List<Any?> = throw UnsupportedOperationException("stand-in")

    @JvmStatic
    fun t(size: Long): Long {
        val x = Float.fromBits((size ushr 32).toInt()) / 2f
        val y = Float.fromBits(size.toInt()) / 2f
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
