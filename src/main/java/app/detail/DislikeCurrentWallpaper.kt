/*
 * Records a dislike for the wallpaper shown in a loaded UI state. It looks up the catalog entry,
 * feeds it to the preference update with weight 1.0, links the action to the latest history entry,
 * then starts a background downvote. Each failed check reports through onError and stops, so
 * onSuccess runs only after the preference update has succeeded.
 */
package app.detail

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun MainViewModel.DislikeCurrentWallpaper(onError: (String) -> Unit, onSuccess: () -> Unit) {
    try {
        // Only a Loaded state carries a wallpaper; any other state gives null here and ends with
        // an error.
        val wallpaper = (uiState.value as? MainUiState.Loaded)?.wallpaper
        if (wallpaper == null) {
            onError("No wallpaper to dislike")
            return
        }
        val catalogWallpaper = wallpaperRepository.getWallpaperById(wallpaper.id)
        if (catalogWallpaper == null) {
            onError("Wallpaper not found in catalog")
            return
        }
        // The preference update gets this catalog entry and the downvote gets its embedding, so an
        // empty embedding stops the call before either runs.
        if (catalogWallpaper.embedding.isEmpty()) {
            onError("Wallpaper embedding not available")
            return
        }
        val prefResult = updatePreferencesUseCase(
            wallpaper = catalogWallpaper,
            action = engagement.WallpaperAction.DISLIKE,
            weight = 1.0f
        )
        prefResult.onFailure { error ->
            Log.e("MainViewModel", "Failed to dislike wallpaper", error)
            onError(error.message ?: "Failed to record feedback")
            // Because onFailure is inline, this return leaves the whole function, skipping the
            // history link and the downvote.
            return
        }
        // Link feedback to most recent history entry
        val lastHistoryEntry = historyDao.getLastHistoryEntry()
        // With no history entry the dislike still succeeds; only the feedback record is skipped.
        if (lastHistoryEntry != null) {
            val context = me.eldevia.vanderwaals.data.entity.FeedbackContext.fromCurrentState(application)
            wallpaperRepository.recordFeedback(lastHistoryEntry.id, engagement.WallpaperAction.DISLIKE, context)
        }
        
        Log.d("MainViewModel", "Disliked wallpaper: ${wallpaper.id}")
        
        // Downvote the last used image from pool (fire and forget)
        viewModelScope.launch {
            // This runs in its own coroutine, so onSuccess is called without waiting, and its
            // exceptions are not caught by the surrounding try.
            wallpaperRepository.downvoteLastImage(
                photoId = catalogWallpaper.id,
                category = catalogWallpaper.category,
                embedding = catalogWallpaper.embedding
            )
        }
        
        onSuccess()
    } catch (e: Exception) {
        Log.e("MainViewModel", "Exception in dislikeCurrentWallpaper", e)
        onError(e.message ?: "Error recording dislike")
    }
}
