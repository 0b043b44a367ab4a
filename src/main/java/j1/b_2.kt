package j1

/**
 * Offset on packed offsets (x in the high 32 bits, y in the low): a = the packed value of a boxed
 * Offset; b = equals, d = minus, e = plus.
 */
class b_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun b(a: Long, b: Long): Boolean = a == b

        @JvmStatic
        fun d(a: Long, b: Long): Long = pack(x(a) - x(b), y(a) - y(b))

        @JvmStatic
        fun e(a: Long, b: Long): Long = pack(x(a) + x(b), y(a) + y(b))

        private fun x(packed: Long) = Float.fromBits((packed ushr 32).toInt())

        private fun y(packed: Long) = Float.fromBits(packed.toInt())

        private fun pack(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
