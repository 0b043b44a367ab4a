/*
 * Builds a playlist of downloaded wallpapers and applies the first one. doWork reads the settings
 * once and asks SelectNextWallpaperUseCase for candidates, passing the last accepted id. Each new
 * candidate goes through download, which adds it to the ordered playlist map and reports progress.
 * When selection stalls, shuffled catalog entries fill the gap. With at least one file, the first
 * entry is applied; for the both-different target the second entry goes on the lock screen. The
 * applied entries are recorded and the change time saved. Progress and output share the same keys.
 */
package me.eldevia.vanderwaals.worker

import android.app.WallpaperManager
import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.photocache.WallpaperRepository
import app.usecase.SelectNextWallpaperUseCase
import datastore.prefs.SettingsDataStore
import engagement.EngagementRepository
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata

/**
 * Downloads the daily playlist (settings' dailyPlaylistSize wallpapers) into the cache so that
 * changes on unlock need no network, reporting progress as [KEY_DOWNLOADED] / [KEY_TOTAL] /
 * [KEY_STATUS], and applies the first one to the stored target. The picks come from the learned
 * selection first; when it keeps returning wallpapers already in the list, the rest is filled
 * from the catalog. Output: [KEY_DOWNLOADED], [KEY_TOTAL], [KEY_APPLIED_ID].
 */
class DailyPlaylistWorker(
    appContext: Context,
    params: WorkerParameters,
    private val wallpaperRepository: WallpaperRepository,
    private val selectNextWallpaper: SelectNextWallpaperUseCase,
    private val settingsDataStore: SettingsDataStore,
    private val engagementRepository: EngagementRepository,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val settings = settingsDataStore.settingsFlow.first()
        // A stored size of zero or less still asks for one wallpaper, and this total also bounds
        // the misses below.
        val total = settings.dailyPlaylistSize.coerceAtLeast(1)
        // Keyed by id, so repeats are detected by key; insertion order decides which entry is
        // applied first.
        val playlist = LinkedHashMap<String, Pair<WallpaperMetadata, File>>()
        return try {
            report(0, total, "Selecting wallpapers...")

            val target = WallpaperApplier.normalizeTarget(settings.applyTo)
            // Counts consecutive misses: null picks, repeats and failed downloads. Each success
            // resets it. With total 5, five misses in a row end selection even if only two
            // wallpapers are in.
            var misses = 0
            var lastId: String? = null
            while (playlist.size < total && misses < total) {
                // getOrNull turns a failed selection into a miss; lastId is null until the first
                // download succeeds.
                val candidate = selectNextWallpaper(null, lastId).getOrNull()
                if (candidate == null || candidate.id in playlist) {
                    misses++
                    continue
                }
                if (download(candidate, playlist, total)) {
                    lastId = candidate.id
                    misses = 0
                } else {
                    misses++
                }
            }
            if (playlist.size < total) {
                // Each catalog entry is tried at most once, in random order, until the playlist is
                // full; failed downloads are skipped.
                for (candidate in wallpaperRepository.getAllWallpapers().shuffled()) {
                    if (playlist.size >= total) break
                    if (candidate.id !in playlist) download(candidate, playlist, total)
                }
            }
            // Failure only when neither the selection phase nor the catalog phase produced a file.
            if (playlist.isEmpty()) {
                report(0, total, "No wallpapers could be downloaded")
                return Result.failure(workDataOf(KEY_DOWNLOADED to 0, KEY_TOTAL to total, KEY_STATUS to "failed"))
            }

            report(playlist.size, total, "Applying wallpaper...")
            val entries = playlist.values.toList()
            val first = entries[0]
            // The second entry goes on the lock screen; with a single entry, getOrElse reuses the
            // first for both screens.
            if (target == WallpaperApplier.TARGET_BOTH_DIFFERENT) {
                val lock = entries.getOrElse(1) { first }
                WallpaperApplier.apply(applicationContext, first.second, WallpaperManager.FLAG_SYSTEM)
                WallpaperApplier.apply(applicationContext, lock.second, WallpaperManager.FLAG_LOCK)
                WallpaperApplier.recordApplied(wallpaperRepository, engagementRepository, first.first, true)
                // Compared by reference, so a second record is made only when a distinct lock
                // entry was used.
                if (lock !== first) WallpaperApplier.recordApplied(wallpaperRepository, engagementRepository, lock.first, false)
            } else {
                // Every other target is one apply call with the flags flagsFor gives.
                WallpaperApplier.apply(applicationContext, first.second, WallpaperApplier.flagsFor(target))
                WallpaperApplier.recordApplied(wallpaperRepository, engagementRepository, first.first, true)
            }
            // Saved only after applying has succeeded.
            settingsDataStore.saveLastChangeTime(System.currentTimeMillis())
            Log.d(TAG, "Playlist of ${playlist.size}/$total downloaded, applied ${first.first.id}")
            Result.success(
                workDataOf(
                    KEY_DOWNLOADED to playlist.size,
                    KEY_TOTAL to total,
                    KEY_STATUS to "completed",
                    KEY_APPLIED_ID to first.first.id,
                )
            )
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the work is not reported as a failure; this catch must
            // come before the Exception catch.
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "Playlist download failed", e)
            // The output keeps the count downloaded before the error and uses the error message as
            // the status.
            Result.failure(workDataOf(KEY_DOWNLOADED to playlist.size, KEY_TOTAL to total, KEY_STATUS to (e.message ?: "failed")))
        }
    }

    /** Downloads [candidate] into the cache and adds it to [playlist]; false when it failed. */
    private suspend fun download(
        candidate: WallpaperMetadata,
        playlist: MutableMap<String, Pair<WallpaperMetadata, File>>,
        total: Int,
    ): Boolean {
        // On failure, the lambda's return leaves download itself with false.
        val file = wallpaperRepository.downloadWallpaper(candidate).getOrElse {
            Log.w(TAG, "Download of ${candidate.id} failed: ${it.message}")
            return false
        }
        playlist[candidate.id] = candidate to file
        // Reported after each success, for example "Downloaded 3 of 5".
        report(playlist.size, total, "Downloaded ${playlist.size} of $total")
        return true
    }

    /**
     * Publishes progress under the same keys the final output uses, so observers read both the
     * same way.
     */
    private suspend fun report(downloaded: Int, total: Int, status: String) {
        setProgress(workDataOf(KEY_DOWNLOADED to downloaded, KEY_TOTAL to total, KEY_STATUS to status))
    }

    companion object {
        private const val TAG = "DailyPlaylistWorker"
        const val KEY_DOWNLOADED = "downloaded_count"
        const val KEY_TOTAL = "total_count"
        const val KEY_STATUS = "status"
        const val KEY_APPLIED_ID = "applied_wallpaper_id"
        const val MANUAL_TAG = "manual_playlist_download"
    }
}
