package datastore.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The app's settings file, files/datastore/settings.preferences_pb. SettingsDataStore and
 * EngagementRepository both write through this one instance; DataStore allows only one active
 * store per file in a process.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")
