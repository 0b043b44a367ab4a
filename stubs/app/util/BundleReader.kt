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
    @JvmStatic
    fun missingKey(key: String) {
        throw IllegalArgumentException("No valid saved state was found for the key '$key'.")
    }
}
