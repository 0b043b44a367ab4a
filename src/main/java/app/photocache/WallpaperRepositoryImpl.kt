/*
 * Stores wallpaper metadata and history through the DAOs, downloads images into a JPEG cache under
 * the app cache directory, and lowers download-queue priorities after a dislike. Each cached image
 * lives at cacheDir/<id>.jpg (cacheFileFor): downloadWallpaper writes that file, getCachedFile and
 * observeMetadataFlow check it, and deleteWallpaper removes it. A download happens only when the
 * file is absent. trimCache then deletes the oldest JPEGs until the total is at or below the cap.
 * Every public suspend method moves its work to Dispatchers.IO.
 */
package app.photocache

import android.content.Context
import app.data.schema.DatabaseOperation
import app.data.storage.DownloadQueueDao
import app.data.storage.HistoryDao
import app.data.storage.MetadataDao
import app.wallpaper.network.SegmentedDownloader
import engagement.WallpaperAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import me.eldevia.vanderwaals.data.VanderwaalsDatabase
import me.eldevia.vanderwaals.data.entity.FeedbackContext
import me.eldevia.vanderwaals.data.entity.WallpaperHistory
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata
import okhttp3.OkHttpClient
import java.io.File

/**
 * Production implementation of WallpaperRepository interface.
 * Combines DAOs, disk cache, and downloader for wallpaper operations.
 */
class WallpaperRepositoryImpl(
    internal val context: Context,
    val metadataDao: MetadataDao,
    internal val downloadQueueDao: DownloadQueueDao,
    internal val historyDao: HistoryDao,
    client: OkHttpClient,
    private val downloader: SegmentedDownloader,
    internal val database: VanderwaalsDatabase
) : WallpaperRepository {

    /**
     * Created on first use, making the wallpapers folder if it is missing; later reads reuse the
     * same File.
     */
    internal val cacheDir: File by lazy {
        File(context.cacheDir, "wallpapers").apply { if (!exists()) mkdirs() }
    }

    override val croppedDirectory: File
        get() = File(context.cacheDir, "cropped")

    override suspend fun storeWallpaperMetadata(metadata: WallpaperMetadata): Result<Unit> =
        withContext(Dispatchers.IO) {
            runCatching { metadataDao.insert(metadata) }
        }

    override suspend fun downloadWallpaper(metadata: WallpaperMetadata): Result<File> =
        withContext(Dispatchers.IO) {
            runCatching {
                val outputFile = cacheFileFor(metadata)
                // An existing file counts as cached and is returned with no download or trim,
                // whatever its length, whereas getCachedFile also requires a non-empty file.
                if (!outputFile.exists()) {
                    // getOrThrow turns a failed download into an exception, so runCatching returns
                    // a failed Result and trimCache is skipped.
                    downloader.download(metadata, outputFile).getOrThrow()
                    // Trimming follows each fresh download, so the cache is back at or under
                    // MAX_CACHE_BYTES unless deletions fail.
                    trimCache()
                }
                outputFile
            }
        }

    override fun getAllMetadata(): Flow<List<WallpaperMetadata>> = metadataDao.observeAll()

    /**
     * Keeps only metadata whose cache file exists; flowOn runs the DAO query and these file checks
     * on IO rather than on the collector's thread.
     */
    override fun observeMetadataFlow(): Flow<List<WallpaperMetadata>> =
        metadataDao.observeAll()
            .map { list -> list.filter { cacheFileFor(it).exists() } }
            .flowOn(Dispatchers.IO)

    override fun observeLatest() = historyDao.observeRecent()

    override fun getMetadataByCategory(category: String): Flow<List<WallpaperMetadata>> =
        this.metadataDao.observeByCategory(category)

    override suspend fun deleteWallpaper(id: String) {
        withContext(Dispatchers.IO) {
            metadataDao.deleteById(id)
            // The row is removed first, then the file named by id; a missing file only makes
            // delete return false.
            File(cacheDir, "${id}.jpg").delete()
        }
    }

    /**
     * Only metadata rows are deleted here; their cached files stay until trimCache removes them.
     */
    override suspend fun deleteByTimeRange(start: Long, end: Long) {
        withContext(Dispatchers.IO) {
            metadataDao.deleteBetween(start, end)
        }
    }

    override suspend fun insertMetadata(metadata: WallpaperMetadata) = withContext(Dispatchers.IO) {
        metadataDao.insert(metadata)
    }

    override suspend fun recordFeedback(historyId: Long, action: WallpaperAction, feedbackContext: FeedbackContext) {
        withContext(Dispatchers.IO) {
            // Feedback is written to the history row inside a database transaction
            DatabaseOperation.runInTransaction(database) {
                FeedbackSubmitter(action, feedbackContext, this@WallpaperRepositoryImpl, historyId).invokeSubmit()
            }
        }
    }

    override suspend fun getWallpaperById(id: String): WallpaperMetadata? =
        withContext(Dispatchers.IO) { metadataDao.getById(id) }

    override suspend fun getAllWallpapers(): List<WallpaperMetadata> =
        withContext(Dispatchers.IO) { metadataDao.getAll() }

    /**
     * Null when the file is missing or zero bytes long, so an empty file counts as not cached.
     */
    override fun getCachedFile(metadata: WallpaperMetadata): File? =
        cacheFileFor(metadata).takeIf { it.exists() && it.length() > 0L }

    override suspend fun getLastHistoryEntry(): WallpaperHistory? =
        withContext(Dispatchers.IO) { historyDao.getLastHistoryEntry() }

    override suspend fun getHistory(): List<WallpaperHistory> =
        withContext(Dispatchers.IO) { historyDao.getAll() }

    override suspend fun insertHistory(history: WallpaperHistory): Long =
        withContext(Dispatchers.IO) { historyDao.insert(history) }

    override suspend fun markRemoved(historyId: Long, removedAt: Long) {
        withContext(Dispatchers.IO) { historyDao.updateTimestamp(historyId, removedAt) }
    }

    /** Cached wallpapers with their image paths, for the analytics screen. */
    suspend fun getCachedForAnalytics(): List<CachedWallpaper> = withContext(Dispatchers.IO) {
        // Entries without a usable cached file are dropped, so the result can be shorter than the
        // catalog.
        metadataDao.getAll().mapNotNull { metadata ->
            getCachedFile(metadata)?.let { CachedWallpaper(metadata.id, metadata.category, it.absolutePath) }
        }
    }

    /**
     * Lowers the download priority of a disliked wallpaper, and less so of the queued wallpapers
     * in its category or with an embedding close to [embedding], so the pool leans away from it.
     */
    suspend fun downvoteLastImage(photoId: String, category: String, embedding: FloatArray) {
        withContext(Dispatchers.IO) {
            // The disliked item's own priority is halved, for example from 1.0 to 0.5; if it is
            // not queued, nothing changes here.
            downloadQueueDao.getById(photoId)?.let { item ->
                downloadQueueDao.update(item.copy(priority = item.priority * DISLIKED_FACTOR))
            }
            // Only the first DOWNVOTE_SCAN_LIMIT pending items are read. The disliked item is
            // skipped so it is not cut a second time, and items without metadata are skipped too.
            for (item in downloadQueueDao.getPendingDownloads(DOWNVOTE_SCAN_LIMIT)) {
                if (item.wallpaperId == photoId) continue
                val metadata = metadataDao.getById(item.wallpaperId) ?: continue
                // A matching category is enough on its own; otherwise cosine similarity must reach
                // 0.85. An item that matches drops from priority 1.0 to 0.8.
                val similar = metadata.category == category ||
                    color.ColorPalette.cosineSimilarity(metadata.embedding, embedding) >= SIMILAR_THRESHOLD
                if (similar) downloadQueueDao.update(item.copy(priority = item.priority * SIMILAR_FACTOR))
            }
        }
    }

    internal fun cacheFileFor(metadata: WallpaperMetadata): File = File(cacheDir, "${metadata.id}.jpg")

    private suspend fun trimCache() {
        // A null from listFiles becomes an empty list; only .jpg files count toward the size.
        val jpgFiles = cacheDir.listFiles()?.filter { it.extension == "jpg" } ?: emptyList()
        val totalSize = jpgFiles.sumOf { it.length() }
        if (totalSize <= MAX_CACHE_BYTES) return

        DatabaseOperation.runInTransaction(database) {
            // The folder is listed again and sorted by modification time, so the least recently
            // written files are deleted first.
            val oldestFirst = cacheDir.listFiles()
                ?.filter { it.extension == "jpg" }
                ?.sortedBy { it.lastModified() }
                ?: emptyList()
            var currentSize = totalSize

            // Example: 500 MiB in total, with oldest files of 30 and 40 MiB. Both are deleted (500
            // to 470 to 430), and the loop stops once the total is at or below the 450 MiB cap.
            for (file in oldestFirst) {
                if (currentSize <= MAX_CACHE_BYTES) break
                val len = file.length()
                // A file that cannot be deleted leaves currentSize unchanged, so the loop goes on
                // to the next oldest.
                if (file.delete()) currentSize -= len
            }
        }
    }

    companion object {
        /** Cache size (450 MiB) above which the cache is trimmed. */
        private const val MAX_CACHE_BYTES = 471_859_200L

        /**
         * Multiplier for the disliked item's own queue priority.
         */
        private const val DISLIKED_FACTOR = 0.5f
        private const val SIMILAR_FACTOR = 0.8f
        /**
         * Lowest embedding cosine similarity at which a queued wallpaper counts as similar.
         */
        private const val SIMILAR_THRESHOLD = 0.85f
        private const val DOWNVOTE_SCAN_LIMIT = 500
    }
}

/** A cached wallpaper as the analytics screen shows it. */
data class CachedWallpaper(
    val id: String,
    val category: String,
    val localPath: String?,
)
