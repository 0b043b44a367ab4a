package app.geometry

import androidx.compose.ui.geometry.Size

/** Compose's Size members under the name the shape and scroll copies call (they hold a Size as its packed long). */
object Sizes {
    @JvmStatic
    fun minDimension(size: Long): Float =
        Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())).minDimension

    @JvmStatic
    fun isEmpty(size: Long): Boolean = Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())).isEmpty()
}
