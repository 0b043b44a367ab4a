/*
 * Builds the grouped history state from raw history rows and wallpaper metadata. Each row is
 * joined to its metadata and given a relative applied text, a cropped image path and its parsed
 * feedback. The rows are then ordered and bucketed by age into Today, Yesterday or a month label.
 * The buckets are ordered again and wrapped in GroupedHistorySuccess.
 */
package app.history

import app.analytics.SortComparator
import engagement.WallpaperAction
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import me.eldevia.vanderwaals.data.entity.WallpaperHistory
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata

internal class HistoryGroupingSuspend(
    private val model: HistoryViewModel
) {
    suspend operator fun invoke(
        histories: List<WallpaperHistory>,
        metadata: List<WallpaperMetadata>
    ): GroupResult {
        return when {
            (histories.isNotEmpty() && metadata.isEmpty()) -> HistoryEmpty
            else -> {
                val metadataMap = metadata.associateBy { it.id }
                val groups = histories
                    .mapNotNull { history ->
                        val wallpaper = metadataMap[history.wallpaperId] ?: return@mapNotNull null
                        val appliedAt = history.appliedAt
                        val elapsed = (System.currentTimeMillis() - appliedAt).milliseconds
                        val appliedText = when {
                            // Thresholds roll back from now rather than following calendar days.
                            // For example, 90 minutes gives inWholeHours 1 and "Applied 1 hour
                            // ago", while 30 hours gives the yesterday text with the clock time.
                            elapsed < 24.hours -> when {
                                elapsed.inWholeHours < 1L -> "Applied ${elapsed.inWholeMinutes} minutes ago"
                                elapsed.inWholeHours == 1L -> "Applied 1 hour ago"
                                else -> "Applied ${elapsed.inWholeHours} hours ago"
                            }
                            elapsed < 48.hours -> "Applied Yesterday at " +
                                SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date(appliedAt))
                            else -> "Applied " +
                                SimpleDateFormat("MMM d", Locale.getDefault()).format(Date(appliedAt))
                        }
                        val croppedPath = File(
                            model.repository.croppedDirectory,
                            "${wallpaper.id}_cropped.png"
                        ).absolutePath
                        // Any stored text other than like or dislike means no feedback.
                        val feedback = when (history.userFeedback) {
                            "like" -> WallpaperAction.LIKE
                            "dislike" -> WallpaperAction.DISLIKE
                            else -> null
                        }
                        // appliedAt travels alongside each card so the sort and grouping below can
                        // use it; it is dropped after grouping.
                        HistoryItemUiState(history.id, wallpaper, appliedText, croppedPath, feedback) to history.appliedAt
                    }
                val list = groups.sortedWith(SortComparator(2))
                // Group by "Today", "Yesterday" or the month of application
                val label = list
                    .groupBy { (_, appliedAt) ->
                        val elapsed = (System.currentTimeMillis() - appliedAt).milliseconds
                        when {
                            elapsed < 24.hours -> "Today"
                            elapsed < 48.hours -> "Yesterday"
                            else -> SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(Date(appliedAt))
                        }
                    }
                    .map { (key, value) -> key to value.map { it.first } }
                GroupedHistorySuccess(
                    label.sortedWith(SortComparator(1))
                )
            }
        }
    }
}
