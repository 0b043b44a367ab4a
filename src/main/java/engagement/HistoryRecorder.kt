package engagement

import android.util.Log
import app.photocache.WallpaperRepository
import me.eldevia.vanderwaals.data.entity.WallpaperHistory
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata
import app.usecase.UpdatePreferencesUseCase

/**
 * Records an applied wallpaper in wallpaper_history. The previous open row is closed (removedAt),
 * and a previous wallpaper that stayed up for [LONG_DISPLAY_MS] without explicit feedback counts
 * as a weak like through the preference update.
 */
class HistoryRecorder(
    private val wallpaperRepository: WallpaperRepository,
    private val preferenceUpdater: UpdatePreferencesUseCase,
) {
    /** Adds the history row for [wallpaper], applied now, and returns its id. */
    @JvmName("record")
    suspend fun record(wallpaper: WallpaperMetadata): Result<Long> = runCatching {
        val now = System.currentTimeMillis()
        val previous = wallpaperRepository.getLastHistoryEntry()
        // A row applied moments ago belongs to the same change (the other screen's image), so it
        // stays open.
        if (previous != null && previous.removedAt == null && now - previous.appliedAt > SAME_CHANGE_MS) {
            wallpaperRepository.markRemoved(previous.id, now)
            val displayed = now - previous.appliedAt
            if (previous.userFeedback == null && displayed >= LONG_DISPLAY_MS) {
                learnFromDisplay(previous, WallpaperAction.LIKE, IMPLICIT_WEIGHT)
            }
        }
        wallpaperRepository.insertHistory(WallpaperHistory(wallpaperId = wallpaper.id, appliedAt = now))
    }

    private suspend fun learnFromDisplay(entry: WallpaperHistory, action: WallpaperAction, weight: Float) {
        val metadata = wallpaperRepository.getWallpaperById(entry.wallpaperId) ?: return
        if (metadata.embedding.isEmpty()) return
        preferenceUpdater(metadata, action, weight).onFailure { error ->
            Log.w(TAG, "Implicit feedback for ${entry.wallpaperId} failed", error)
        }
    }

    private companion object {
        const val TAG = "HistoryRecorder"
        const val SAME_CHANGE_MS = 5_000L
        const val LONG_DISPLAY_MS = 6 * 60 * 60 * 1000L
        const val IMPLICIT_WEIGHT = 0.1f
    }
}
