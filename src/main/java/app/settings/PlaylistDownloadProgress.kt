/*
 * Immutable snapshot of playlist download counts and status text.
 */
package app.settings

import androidx.compose.runtime.Immutable

@Immutable
data class PlaylistDownloadProgress(
    val downloadedCount: Int = 0,
    val totalCount: Int = 0,
    val status: String = ""
)
