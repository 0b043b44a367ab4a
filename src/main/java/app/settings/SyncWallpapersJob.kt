package app.settings

import androidx.datastore.preferences.core.edit
import app.data.storage.SettingsPreferences
import datastore.prefs.dataStore
import kotlinx.coroutines.CoroutineScope

class SyncWallpapersJob(
    private val viewModel: SettingsViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** Runs the sync when the settings screen launches this job in the view model's scope. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Syncs the wallpaper catalog and reports the outcome through the view model.
     *
     * Marks syncing as in progress, stores the sync timestamp in the settings datastore on
     * success, and posts a success, failure or error status message.
     */
    suspend fun run() {
        val settingsViewModel = this.viewModel
        // isSyncing is reset to false on every exit path (the failure return, success and any
        // caught exception), so the progress indicator does not stay on.
        try {
            settingsViewModel.isSyncing.value = true
            // Clears the previous error before loading, so a stale message does not outlive a
            // successful sync.
            settingsViewModel.errorMessage.value = null
            val result = settingsViewModel.syncCatalogUseCase.load()
            val error = result.exceptionOrNull()
            if (error != null) {
                settingsViewModel.isSyncing.value = false
                settingsViewModel.errorMessage.value = error.message
                settingsViewModel.statusMessage.value = "Sync failed: ${error.message}"
                println("Sync failed: ${error.message}")
                return
            }
            // The failure case has already returned, so getOrThrow only unwraps the count here.
            val wallpaperCount = result.getOrThrow()
            val timestamp = System.currentTimeMillis()
            // The in-memory timestamp is set before the datastore write. If that write throws, the
            // catch block reports an error while lastSyncedAt keeps the new value.
            settingsViewModel.lastSyncedAt.value = timestamp
            settingsViewModel.settingsDataStore.context.dataStore.edit { preferences ->
                preferences[SettingsPreferences.LAST_SYNC] = timestamp
            }
            settingsViewModel.isSyncing.value = false
            settingsViewModel.statusMessage.value = "Sync successful: $wallpaperCount wallpapers"
            println("Sync successful: $wallpaperCount wallpapers")
        } catch (e: Exception) {
            settingsViewModel.isSyncing.value = false
            settingsViewModel.errorMessage.value = e.message
            settingsViewModel.statusMessage.value = "Error syncing: ${e.message}"
            println("Error syncing: ${e.message}")
        }
    }
}
