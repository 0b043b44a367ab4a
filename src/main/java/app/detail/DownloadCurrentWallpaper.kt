/*
 * Saves the displayed wallpaper to the gallery and, when possible, feeds the save back as a
 * preference signal. The repository download must succeed and yield a non-empty file before
 * mediaSaver stores it, and any failure along that path reports through onError and stops. The
 * preference step is best-effort: a failed update is only logged, and feedback is linked to the
 * latest history entry only after a successful update. onSuccess still runs in either case.
 */
package app.detail

import android.util.Log
import engagement.WallpaperAction
import me.eldevia.vanderwaals.data.entity.FeedbackContext
import java.io.File

/**
 * Downloads the current wallpaper to the gallery and records the download
 * as a preference signal when the wallpaper has an embedding.
 */
suspend fun MainViewModel.DownloadCurrentWallpaper(onError: (String) -> Unit, onSuccess: () -> Unit) {
    try {
        val wallpaper = (uiState.value as? MainUiState.Loaded)?.wallpaper
        if (wallpaper == null) {
            onError("No wallpaper to download")
            return
        }
        val catalogWallpaper = wallpaperRepository.getWallpaperById(wallpaper.id)
        if (catalogWallpaper == null) {
            onError("Wallpaper not found in catalog")
            return
        }
        val result = wallpaperRepository.downloadWallpaper(catalogWallpaper)
        result.onFailure { error ->
            onError("Download failed: ${error.message}")
            // Because onFailure is inline, this return exits the function, so getOrThrow below
            // only runs on a successful Result and does not throw.
            return
        }
        val file: File = result.getOrThrow()
        // A missing or zero-length file counts as a failure even when the download Result reported
        // success.
        if (!file.exists() || file.length() <= 0L) {
            onError("Download failed: Empty file")
            return
        }
        // The catalog id is passed with the file so the gallery entry can be tied to this
        // wallpaper.
        if (mediaSaver.saveToGallery(file, catalogWallpaper.id).isFailure) {
            onError("Failed to save to gallery")
            return
        }
        
        // Download is an explicit save action; update preferences when an embedding is available
        if (catalogWallpaper.embedding.isNotEmpty()) {
            // Without an embedding the whole preference and feedback step is skipped, and the
            // download still reports success.
            val prefResult = updatePreferencesUseCase(
                wallpaper = catalogWallpaper,
                action = WallpaperAction.DOWNLOAD,
                weight = 1.0f  // Explicit save = strongest learning signal
            )
            prefResult.onFailure { error ->
                Log.e("MainViewModel", "Failed to update preferences for download", error)
            }
            
            // Link feedback to most recent history entry
            if (prefResult.isSuccess) {
                // Feedback is only recorded when the preference update succeeded and at least one
                // history entry exists.
                val lastHistoryEntry = historyDao.getLastHistoryEntry()
                if (lastHistoryEntry != null) {
                    val context = FeedbackContext.fromCurrentState(application)
                    wallpaperRepository.recordFeedback(lastHistoryEntry.id, engagement.WallpaperAction.DOWNLOAD, context)
                }
                
                Log.d("MainViewModel", "Downloaded wallpaper: ${catalogWallpaper.id} - strongest learning signal applied")
            }
        }
        
        // This is reached even after a failed preference update, since that failure is only
        // logged.
        onSuccess()
    } catch (e: Exception) {
        Log.e("MainViewModel", "Exception in downloadCurrentWallpaper", e)
        onError(e.message ?: "Error downloading wallpaper")
    }
}
