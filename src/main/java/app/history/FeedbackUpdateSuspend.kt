/*
 * Records a like or dislike for one history entry. It reads the entry and its wallpaper metadata,
 * passes the action to the preference updater, then stores the entry again with the feedback text
 * and calls onComplete.
 */
package app.history

import engagement.WallpaperAction
import kotlinx.coroutines.flow.first

/**
 * Update feedback for an existing history entry
 */
suspend fun updateFeedback(
    feedback: WallpaperAction,
    historyId: Long,
    onComplete: () -> Unit,
    model: HistoryViewModel
) {
    try {
        // Only the first emission of each flow is read. An unknown history id or wallpaper ends
        // the call silently, without calling onComplete.
        val currentHistory = model.historyDao.connection().first()
            .find { it.id == historyId } ?: return
        val metadata = model.repository.getAllMetadata().first()
            .find { it.id == currentHistory.wallpaperId } ?: return

        val result = model.preferenceUpdater.updatePreferences(metadata, feedback, 1.0f)
        result.exceptionOrNull()?.let {
            println("Failed to update preferences: ${it.message}")
            // Returning here leaves the stored feedback unchanged when the preference update
            // fails.
            return
        }

        val updatedHistory = currentHistory.copy(
            userFeedback = when (feedback) {
                WallpaperAction.LIKE -> "like"
                WallpaperAction.DISLIKE -> "dislike"
                else -> "like"
            }
        )
        model.historyDao.insert(updatedHistory)
        onComplete()

    } catch (e: Exception) {
        println("Error updating feedback: ${e.message}")
    }
}
