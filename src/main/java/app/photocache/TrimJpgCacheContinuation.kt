/*
 * Deletes the least recently modified jpg files from the cache directory, then marks their queue
 * items, found by file name, as not downloaded.
 */
package app.photocache

import me.eldevia.vanderwaals.data.entity.DownloadQueueItem
import java.io.File

suspend fun trimJpgCache(
    cacheLimit: Long,
    cache: WallpaperRepositoryImpl
) {
    // With cacheLimit at 500 MiB this is 140 MiB; at 360 MiB or less nothing is deleted.
    val bytesToFree = cacheLimit - 360 * 1024 * 1024
    val files =
        cache.cacheDir.listFiles() ?: return
    val sortedByLeastRecentlyUsed =
        files.filter { it.extension == "jpg" }.sortedBy { it.lastModified() }
    val trimmedQueueIds = ArrayList<String>()
    var freedBytes = 0L
    for (file in sortedByLeastRecentlyUsed) {
        // Checked before each deletion, so the last file deleted can push the total past the
        // target.
        if (freedBytes >= bytesToFree) break
        freedBytes += file.length()
        val id = file.nameWithoutExtension
        trimmedQueueIds.add(id)
        file.delete()
    }
    // mark the trimmed queue items as no longer downloaded
    for (id in trimmedQueueIds) {
        val item: DownloadQueueItem = cache.downloadQueueDao.getById(id) ?: continue
        cache.downloadQueueDao.update(item.copy(downloaded = false))
    }
}
