package me.eldevia.vanderwaals.worker

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.data.storage.BookmarkDao
import app.photocache.WallpaperRepositoryImpl
import app.photocache.trimJpgCache
import java.io.File
import kotlinx.coroutines.CancellationException

/**
 * Frees cache space: deletes the cached images of disliked wallpapers (they are not picked again)
 * and of wallpapers no longer in the catalog, then trims the least recently used images until the
 * cache is back under [CACHE_FLOOR_BYTES] (trimJpgCache, which also marks the trimmed queue items
 * as not downloaded). Output: [KEY_FREED_BYTES], [KEY_REMOVED_FILES].
 */
class CleanupWorker(
    appContext: Context,
    params: WorkerParameters,
    private val wallpaperRepository: WallpaperRepositoryImpl,
    private val bookmarkDao: BookmarkDao,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result = try {
        val cacheDir = wallpaperRepository.cacheDir
        val before = cachedImages(cacheDir).sumOf { it.length() }
        var removed = 0

        val disliked = bookmarkDao.getUserPreferences()?.dislikedWallpaperIds?.toSet().orEmpty()
        val wallpapers = wallpaperRepository.getAllWallpapers()
        for (wallpaper in wallpapers) {
            if (wallpaper.id !in disliked) continue
            val file = wallpaperRepository.getCachedFile(wallpaper) ?: continue
            if (file.delete()) removed++
        }

        val known = wallpapers.mapTo(HashSet()) { it.id }
        for (file in cachedImages(cacheDir)) {
            if (file.nameWithoutExtension !in known && file.delete()) removed++
        }

        val remaining = cachedImages(cacheDir)
        val total = remaining.sumOf { it.length() }
        if (total > CACHE_FLOOR_BYTES) {
            // trimJpgCache frees (limit - 360 MiB): with the current size as the limit the cache
            // ends at or just under 360 MiB.
            trimJpgCache(total, wallpaperRepository)
        }
        val after = cachedImages(cacheDir).sumOf { it.length() }
        removed += (remaining.size - cachedImages(cacheDir).size).coerceAtLeast(0)
        val freed = (before - after).coerceAtLeast(0L)
        Log.d(TAG, "Cleanup freed $freed bytes, $removed files")
        Result.success(workDataOf(KEY_FREED_BYTES to freed, KEY_REMOVED_FILES to removed))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e(TAG, "Cleanup failed", e)
        Result.failure()
    }

    private fun cachedImages(dir: File): List<File> =
        dir.listFiles()?.filter { it.isFile && it.extension == "jpg" }.orEmpty()

    companion object {
        private const val TAG = "CleanupWorker"
        const val UNIQUE_WORK = "cache_cleanup"

        /** 360 MiB, the size trimJpgCache trims down to. */
        const val CACHE_FLOOR_BYTES = 360L * 1024 * 1024
        const val KEY_FREED_BYTES = "freed_bytes"
        const val KEY_REMOVED_FILES = "removed_files"
    }
}
