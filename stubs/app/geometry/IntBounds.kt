package geometry

/** Stand-in for compose-ui's IntRect as material3's menu transform-origin case (OffsetTracker) reads it. */
class IntBounds(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int) {
    fun width(): Int = right - left

    fun height(): Int = bottom - top
}
