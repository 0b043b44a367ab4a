/*
 * Holds the loading screen's state as pairs of a mutable StateFlow and its read-only view, and
 * starts three coroutines when created. The underscore flows are public, so other classes write
 * them directly: MigrationCoroutine drives the migration flags, and the screen reads the read-only
 * views.
 */
package app.initialization

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import androidx.work.WorkManager

import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import app.photocache.ManifestRepository

import datastore.prefs.SettingsDataStore

import javax.inject.Inject
import app.wallpaper.network.DownloadProgressStore

/**
 * ViewModel for the initialization/loading screen.
 * Tracks catalog download progress and wallpaper migration state.
 */
@HiltViewModel
class InitializationViewModel @Inject constructor(
    val manifestRepository: ManifestRepository,
    val workManager: WorkManager,
    val downloadProgressManager: DownloadProgressStore,
    val settingsDataStore: SettingsDataStore
) : ViewModel() {

    val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    val _statusMessage = MutableStateFlow("Loading Wallpapers...")
    val statusMessage = _statusMessage.asStateFlow()

    val _subtitle = MutableStateFlow("Please wait while we prepare your wallpapers")
    val subtitle = _subtitle.asStateFlow()

    /**
     * Stays null until something writes a fraction; nothing in this class writes it.
     */
    val _downloadProgress = MutableStateFlow<Float?>(null)
    val downloadProgress = _downloadProgress.asStateFlow()

    val _isReady = MutableStateFlow(false)
    val isReady = _isReady.asStateFlow()

    val _isMigrationNeeded = MutableStateFlow(false)
    val isMigrationNeeded = _isMigrationNeeded.asStateFlow()

    val _isMigrating = MutableStateFlow(false)
    val isMigrating = _isMigrating.asStateFlow()

    /**
     * Set to 0.0 when a migration starts, 1.0 when it succeeds, and back to null on either failure
     * path.
     */
    val _migrationProgress = MutableStateFlow<Float?>(null)
    val migrationProgress = _migrationProgress.asStateFlow()

    val _migrationStatus = MutableStateFlow<String?>(null)
    val migrationStatus = _migrationStatus.asStateFlow()

    /**
     * The three launches run concurrently in viewModelScope and are cancelled when the ViewModel
     * is cleared; none of them waits for another.
     */
    init {
        viewModelScope.launch(block = InitializationTask(this))
        viewModelScope.launch(block = InitializationSubTask(this, 0))
        viewModelScope.launch(block = InitializationSubTask(this, 1))
    }
}
