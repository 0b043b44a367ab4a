package w2

import androidx.compose.ui.unit.Velocity

/** Compose's Velocity under the name the fling copies call: [a] is the packed x/y pair. */
class p_2(@JvmField val a: Long) {
    companion object {
        private fun unpack(value: Long) = Velocity(Float.fromBits((value ushr 32).toInt()), Float.fromBits(value.toInt()))

        /** Velocity minus, on packed values. */
        @JvmStatic
        fun d(a: Long, b: Long): Long {
            val difference = unpack(a) - unpack(b)
            return (difference.x.toRawBits().toLong() shl 32) or (difference.y.toRawBits().toLong() and 0xFFFFFFFFL)
        }
    }
}
