package j1

/** Offset.plus on packed offsets (x in the high 32 bits, y in the low). */
object b_2 {
    @JvmStatic
    fun d(a: Long, b: Long): Long {
        val x = Float.fromBits((a ushr 32).toInt()) + Float.fromBits((b ushr 32).toInt())
        val y = Float.fromBits(a.toInt()) + Float.fromBits(b.toInt())
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
