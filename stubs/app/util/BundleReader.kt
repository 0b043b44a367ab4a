package util

import android.os.Bundle

/**
 * Stand-ins for savedstate's internal bundle readers (SavedStateReader getSavedState /
 * getSavedStateList) and its missing-key report, as the decompiled NavController restore
 * (DispatchCallback case 20) calls them.
 */
object BundleReader {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun readBundle(bundle: Bundle, key: String): Bundle? = bundle.getBundle(key)

    @JvmStatic
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    fun readBundleList(bundle: Bundle, key: String): List<Bundle> =
        (bundle.getParcelableArrayList<Bundle>(key) ?: emptyList<Bundle>())
}

object ValueUtil {
    /** An IntSize's packed value as a Size's (both halves to float bits). */
    @JvmStatic
    fun toSize(packed: Long): Long {
        val w = (packed shr 32).toInt().toFloat().toRawBits().toLong()
        val h = (packed and 0xffffffffL).toInt().toFloat().toRawBits().toLong()
        return (w shl 32) or (h and 0xffffffffL)
    }

    @JvmStatic
    fun missingKey(key: String) {
        throw IllegalArgumentException("No valid saved state was found for the key '$key'.")
    }
}

/** Stand-ins for compose-ui's velocity packing and tracker feed (SwitchCallback's drag-end case). */
object PackedVelocity {
    @JvmStatic
    fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}

object DragHelper {
    @JvmStatic
    fun addChange(tracker: Any?, event: Any?, offset: Long) {
    }
}
