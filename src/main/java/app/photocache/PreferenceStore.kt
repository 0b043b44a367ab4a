/*
 * Writes batches of key/value pairs into a private SharedPreferences file named wallpaper_prefs,
 * which is opened lazily on first use. updatePreferences switches to the IO dispatcher and applies
 * all the pairs through one editor.
 */
package app.photocache

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Preferences store using SharedPreferences.
 */
class PreferenceStore(private val context: Context) {

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("wallpaper_prefs", Context.MODE_PRIVATE)
    }

    suspend fun updatePreferences(prefs: List<Pair<String, Any?>>) {
        withContext(Dispatchers.IO) {
            preferences.edit {
                for ((key, value) in prefs) {
                    // Doubles are narrowed to Float because SharedPreferences has no double type.
                    // A null is skipped and leaves any existing value for that key in place, and a
                    // value of any other type falls through without being stored.
                    when (value) {
                        is String -> putString(key, value)
                        is Float -> putFloat(key, value)
                        is Long -> putLong(key, value)
                        is Int -> putInt(key, value)
                        is Boolean -> putBoolean(key, value)
                        is Double -> putFloat(key, value.toFloat())
                        null -> { /* Ignore null values */ }
                    }
                }
            }
        }
    }
}
