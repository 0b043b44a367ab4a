/*
 * One row of the history list: the applied wallpaper's metadata, the applied-at text, an optional
 * cropped file path and any feedback.
 */
package app.history

import engagement.WallpaperAction
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata

data class HistoryItemUiState(
        val id: Long,
        val wallpaper: WallpaperMetadata,
        val appliedAt: String,
        val localCroppedPath: String?,
        val feedback: WallpaperAction?
)
