package units

/** Stand-ins for compose-ui's packed Velocity / Offset helpers (SwitchCallback). */
object PackedVector {
    @JvmStatic fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
    @JvmStatic fun y(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())
    @JvmStatic fun format(packed: Long): String = "(${x(packed)}, ${y(packed)}) px/sec"
}

class ScrollOffset(@JvmField val packedValue: Long)
