/*
 * Records a like for the wallpaper in the loaded UI state, with the same checks as the dislike
 * path: catalog lookup, a non-empty embedding, then a weight-1.0 preference update whose failure
 * ends the call. After linking the feedback to the latest history entry, it asks the
 * next-wallpaper cache to pre-fetch again, with reason like_feedback, before calling onSuccess.
 */
package app.detail

import android.util.Log

suspend fun MainViewModel.LikeCurrentWallpaper(onError: (String) -> Unit, onSuccess: () -> Unit) {
    try {
        val wallpaper = (uiState.value as? MainUiState.Loaded)?.wallpaper
        if (wallpaper == null) {
            onError("No wallpaper to like")
            return
        }
        val catalogWallpaper = wallpaperRepository.getWallpaperById(wallpaper.id)
        if (catalogWallpaper == null) {
            onError("Wallpaper not found in catalog")
            return
        }

        if (catalogWallpaper.embedding.isEmpty()) {
            onError("Wallpaper embedding not available")
            return
        }

        val prefResult = updatePreferencesUseCase(
            wallpaper = catalogWallpaper,
            action = engagement.WallpaperAction.LIKE,
            weight = 1.0f
        )
        
        prefResult.onFailure { error ->
            Log.e("MainViewModel", "Failed to like wallpaper", error)
            onError(error.message ?: "Failed to record feedback")
            // This return exits the function, so a failed update skips both the history link and
            // the pre-fetch.
            return
        }
        
        // Link feedback to most recent history entry
        val lastHistoryEntry = historyDao.getLastHistoryEntry()
        // An empty history does not stop the like; the feedback record is skipped, but the
        // pre-fetch and onSuccess still run.
        if (lastHistoryEntry != null) {
            val context = me.eldevia.vanderwaals.data.entity.FeedbackContext.fromCurrentState(application)
            wallpaperRepository.recordFeedback(lastHistoryEntry.id, engagement.WallpaperAction.LIKE, context)
        }

        // Preferences changed; pre-fetch the next wallpaper again
        nextWallpaperCacheManager.triggerPreFetch(reason = "like_feedback")
        Log.d("MainViewModel", "Liked wallpaper: ${wallpaper.id}, category: ${wallpaper.category}")
        onSuccess()
    } catch (e: Exception) {
        Log.e("MainViewModel", "Exception in likeCurrentWallpaper", e)
        onError(e.message ?: "Error recording like")
    }
}
