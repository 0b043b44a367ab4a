package geometry

/** Stand-in for compose-ui's Rect as SwitchCallback case 4 reads it (its top-left offset, packed). */
class Bounds(@JvmField val left: Float, @JvmField val top: Float) {
    fun offset(): Long = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
}
