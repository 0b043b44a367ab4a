package unit

/** Stand-in for compose-ui's TextUnit (a value class) boxed around its packed value. */
class TextUnit(@JvmField val packedValue: Long) {
    companion object {
        @JvmField val UNSPECIFIED: Long = 0L

        @JvmStatic
        fun areEqual(first: Long, second: Long): Boolean = first == second

        @JvmStatic
        fun getValue(packed: Long): Float = Float.fromBits(packed.toInt())

        @JvmStatic
        fun getType(packed: Long): Long = packed and (0xffL shl 32)
    }
}

/** Stand-in for compose-ui's TextUnitType boxed around its packed type. */
class TextUnitType(@JvmField val type: Long)
