package app.geometry

import androidx.compose.ui.unit.Velocity

/** Compose's Velocity boxed, as the fling copies pass it: [packedValue] is the packed x/y pair. */
class BoxedVelocity(@JvmField val packedValue: Long) {
    companion object {
        private fun unpack(value: Long) = Velocity(Float.fromBits((value ushr 32).toInt()), Float.fromBits(value.toInt()))

        /** Velocity minus, on packed values. */
        @JvmStatic
        fun minus(a: Long, b: Long): Long {
            val difference = unpack(a) - unpack(b)
            return (difference.x.toRawBits().toLong() shl 32) or (difference.y.toRawBits().toLong() and 0xFFFFFFFFL)
        }
    }
}
