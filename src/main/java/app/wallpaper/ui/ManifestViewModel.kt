/*
 * Runs the wallpaper source sync for the screen: on creation and on each retry it reads the source
 * settings once, syncs the manifest repository and then the Bing repository when each is enabled,
 * refreshes the wallpaper count after each, and publishes either success with that count or an
 * error.
 */
package app.wallpaper.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import datastore.prefs.SettingsDataStore
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.photocache.BingManifestRepository
import app.photocache.ManifestRepository

@HiltViewModel
class ManifestViewModel @Inject constructor(
    val manifestRepository: ManifestRepository,
    val bingManifestRepository: BingManifestRepository,
    val settingsDataStore: SettingsDataStore
) : ViewModel() {
    /**
     * Starts as IdleState; the sync coroutine writes SuccessState or SourcesErrorState only after
     * both sources have been handled.
     */
    val _state = MutableStateFlow<SourcesUiState>(IdleState)
    val state = _state.asStateFlow()

    val _count = MutableStateFlow(0)
    val count = _count.asStateFlow()

    init {
        sync()
    }

    /** Runs the sync again after it failed ("Try Again"). */
    fun retry() {
        sync()
    }

    /**
     * Syncs the enabled sources, the manifest ("github") first and then Bing. Progress goes
     * through StepFactorUpdater, which splits the bar between the two when both are on; the first
     * failure ends the sync in the error state.
     */
    private fun sync() {
        viewModelScope.launch {
            // Only the first emitted settings are used, so toggling a source while a sync runs
            // affects the next sync, not this one.
            val sources = settingsDataStore.sourceSettings.first()
            val progress = StepFactorUpdater(sources.githubEnabled, sources.bingEnabled, this@ManifestViewModel)
            val error = if (sources.githubEnabled) {
                progress("github", "Downloading wallpaper catalog...", 0f)
                val result = manifestRepository.syncManifest()
                // The count is refreshed even when syncManifest failed, from whatever the
                // repository holds.
                _count.value = manifestRepository.getWallpaperCount()
                progress("github", "Wallpaper catalog ready", 1f)
                result.exceptionOrNull()
            } else {
                null
            }
            // A manifest failure skips Bing, so at most one error is ever produced.
            val bingError = if (error == null && sources.bingEnabled) {
                progress("bing", "Downloading Bing wallpapers...", 0f)
                val result = bingManifestRepository.sync()
                _count.value = manifestRepository.getWallpaperCount()
                progress("bing", "Bing wallpapers ready", 1f)
                result.exceptionOrNull()
            } else {
                null
            }
            val failure = error ?: bingError
            _state.value = if (failure != null) {
                SourcesErrorState(failure.message ?: "Failed to sync wallpapers")
            } else {
                // With both sources disabled nothing is synced and success reports the existing
                // count, 0 on the first run.
                SuccessState(_count.value)
            }
        }
    }
}
