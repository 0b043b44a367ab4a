package app.initialization

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import c5.w0_2

import app.coroutines.c0_2

import dagger.hilt.android.lifecycle.HiltViewModel

import download.DownloadProgressManager

import app.flow.i0_2
import app.flow.n0_2

import app.photocache.ManifestRepository

import datastore.prefs.ApplicationScope

import javax.inject.Inject

/**
 * ViewModel for the initialization/loading screen.
 * Tracks catalog download progress and wallpaper migration state.
 */
@HiltViewModel
class InitializationViewModel @Inject constructor(
    val manifestRepository: ManifestRepository,
    val workManager: w0_2,
    val downloadProgressManager: DownloadProgressManager,
    val settingsDataStore: ApplicationScope
) : ViewModel() {

    /**
     * The underscored fields are written by SuspendTask, ProgressCollector, MultiFunction3 and
     * MigrationCoroutine. The paired fields wrap them for readers.
     */
    val _isLoading = n0_2.b(java.lang.Boolean.FALSE)
    val isLoading = i0_2(_isLoading)

    val _statusMessage = n0_2.b("Loading Wallpapers...")
    val statusMessage = i0_2(_statusMessage)

    val _subtitle = n0_2.b("Please wait while we prepare your wallpapers")
    val subtitle = i0_2(_subtitle)

    /**
     * Null means no progress value yet. MigrationCoroutine sets migration progress back to null on
     * failure.
     */
    val _downloadProgress = n0_2.b<Float?>(null)
    val downloadProgress = i0_2(_downloadProgress)

    val _isReady = n0_2.b(java.lang.Boolean.FALSE)
    val isReady = i0_2(_isReady)

    /**
     * This is cleared by SuspendTask type 0 and after a successful migration.
     */
    val _isMigrationNeeded = n0_2.b(java.lang.Boolean.FALSE)
    val isMigrationNeeded = i0_2(_isMigrationNeeded)

    val _isMigrating = n0_2.b(java.lang.Boolean.FALSE)
    val isMigrating = i0_2(_isMigrating)

    val _migrationProgress = n0_2.b<Float?>(null)
    val migrationProgress = i0_2(_migrationProgress)

    val _migrationStatus = n0_2.b<String?>(null)
    val migrationStatus = i0_2(_migrationStatus)

    /**
     * The three tasks are launched concurrently in viewModelScope, so launch order does not fix
     * completion order. All are cancelled when the ViewModel is cleared.
     */
    init {
        c0_2.w(viewModelScope, null, null, InitializationTask(this, null), 3)
        c0_2.w(viewModelScope, null, null, InitializationSubTask(this, null, 0), 3)
        c0_2.w(viewModelScope, null, null, InitializationSubTask(this, null, 1), 3)
    }
}
