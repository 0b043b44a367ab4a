package app.history

import android.content.Context
import android.util.Log
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.storage.HistoryDao
import app.media.MediaSaver
import app.photocache.WallpaperRepository
import app.usecase.UpdatePreferencesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import engagement.WallpaperAction
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * View model of the history screen: the applied wallpapers grouped by when they were applied
 * ([HistoryGroupingSuspend]), feedback on them ([updateFeedback]) and saving them to the gallery.
 */
@HiltViewModel
class HistoryViewModel @Inject constructor(
    val historyDao: HistoryDao,
    val repository: WallpaperRepository,
    val preferenceUpdater: UpdatePreferencesUseCase,
    val mediaSaver: MediaSaver,
    @ApplicationContext val context: Context,
) : ViewModel() {

    /** Regrouped on every change of the history or the catalog. */
    val uiState: StateFlow<GroupResult> = combine(
        historyDao.connection(),
        repository.getAllMetadata(),
    ) { histories, metadata ->
        HistoryGroupingSuspend(this)(histories, metadata)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = HistoryLoading,
    )

    /** Shows [message] on [host]; returns at once, the snackbar runs in the view model's scope. */
    fun showMessage(host: SnackbarHostState, message: String) {
        viewModelScope.launch { host.showSnackbar(message) }
    }

    /**
     * Saves wallpaper [wallpaperId] to the gallery (downloading it first on a cache miss) and
     * counts the save as a preference signal; failures go to [onResult] as a message.
     */
    suspend fun downloadWallpaper(wallpaperId: String, onResult: (String) -> Unit, onDone: () -> Unit) {
        try {
            // Only the first emitted metadata list is read. An unknown id returns without calling
            // onResult or onDone.
            val metadata = repository.getAllMetadata().first().firstOrNull { it.id == wallpaperId } ?: return
            val fileResult = repository.downloadWallpaper(metadata)
            val fileError = fileResult.exceptionOrNull()
            if (fileError != null) {
                onResult("Download failed: " + fileError.message)
                return
            }

            val file = fileResult.getOrThrow()
            // A missing or zero-length file counts as a failed download.
            if (!file.exists() || file.length() <= 0) {
                onResult("Download failed: Empty file")
                return
            }

            val saveResult = mediaSaver.saveToGallery(file, metadata.id)
            if (saveResult.isFailure) {
                onResult("Failed to save to gallery")
                return
            }

            // Update preferences for the download
            val profileVector = metadata.embedding
            // A failed preference update is only logged and does not stop onDone.
            if (profileVector.size != 0) {
                val result = preferenceUpdater.updatePreferences(metadata, WallpaperAction.DOWNLOAD, 1.0f)

                val error = result.exceptionOrNull()
                if (error == null) {
                    Log.d("HistoryViewModel", "Download preference updated for: " + metadata.id)
                } else {
                    Log.e("HistoryViewModel", "Failed to update preferences for download", error)
                }
            }

            onDone()
        } catch (e: Exception) {
            println("Error downloading wallpaper: " + e.message)
            e.printStackTrace()
            onResult("Error: " + e.message)
        }
    }
}
