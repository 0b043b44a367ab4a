package app.data.storage

import androidx.datastore.preferences.core.longPreferencesKey

/**
 * DataStore keys written outside the settings store's own edits.
 */
object SettingsPreferences {
    /** Time of the last successful catalog sync, in epoch milliseconds (SettingsDataStore.lastSyncTime). */
    @JvmField
    val LAST_SYNC = longPreferencesKey("last_sync_time")
}
