package datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector behind SettingsDataStore.settingsFlow: turns each stored Preferences into a
 * SettingsSnapshot and hands it downstream. datastore.prefs.EmitContinuation resumes emit.
 */
class SettingsSnapshotCollector(private val downstream: FlowCollector<SettingsSnapshot>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(SettingsSnapshot.from(value))
    }
}
