package j1

/** Stand-in for compose-ui's Offset in its packed form: a = the packed value, b = equals, d = minus, e = plus. */
class b_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun b(first: Long, second: Long): Boolean = first == second

        @JvmStatic
        fun d(first: Long, second: Long): Long = pack(x(first) - x(second), y(first) - y(second))

        @JvmStatic
        fun e(first: Long, second: Long): Long = pack(x(first) + x(second), y(first) + y(second))

        private fun x(packed: Long) = Float.fromBits((packed shr 32).toInt())

        private fun y(packed: Long) = Float.fromBits(packed.toInt())

        private fun pack(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}
