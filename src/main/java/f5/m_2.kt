package f5

import androidx.datastore.preferences.core.Preferences
import datastore.prefs.SettingsSnapshot
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector behind SettingsDataStore.settingsFlow: turns each stored Preferences into a
 * SettingsSnapshot and hands it downstream. datastore.prefs.EmitContinuation resumes emit.
 */
class m_2(private val downstream: FlowCollector<SettingsSnapshot>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(SettingsSnapshot.from(value))
    }
}
