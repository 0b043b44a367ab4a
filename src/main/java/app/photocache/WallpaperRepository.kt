package app.photocache

import android.content.Context
import app.data.schema.DatabaseOperation
import app.data.storage.DownloadQueueDao
import app.data.storage.HistoryDao
import app.data.storage.MetadataDao
import app.db.ConnectionFlow
import app.wallpaper.network.SegmentedDownloader
import engagement.WallpaperAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import me.eldevia.vanderwaals.data.VanderwaalsDatabase
import me.eldevia.vanderwaals.data.entity.FeedbackContext
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata
import okhttp3.OkHttpClient
import java.io.File

/**
 * Production implementation of WallpaperRepository2 interface.
 * Combines DAOs, disk cache, and downloader for wallpaper operations.
 */
class WallpaperRepository(
    internal val context: Context,
    private val metadataDao: MetadataDao,
    private val preferenceDao: DownloadQueueDao,
    private val categoryDao: HistoryDao,
    client: OkHttpClient,
    private val downloader: SegmentedDownloader,
    private val database: VanderwaalsDatabase
) : WallpaperRepository2 {

    /**
     * Created on first access and reused afterwards; the directory is made if it does not exist
     * yet.
     */
    private val cacheDir: File by lazy {
        File(context.cacheDir, "wallpapers").apply { if (!exists()) mkdirs() }
    }

    override suspend fun storeWallpaperMetadata(metadata: WallpaperMetadata): Result<Unit> =
        withContext(Dispatchers.IO) {
            runCatching { metadataDao.insert(metadata) }
        }

    override suspend fun downloadWallpaper(metadata: WallpaperMetadata): Result<File> =
        withContext(Dispatchers.IO) {
            runCatching {
                val outputFile = cacheFileFor(metadata)
                // An existing file counts as already downloaded, so the downloader and trimming
                // run only on a cache miss.
                if (!outputFile.exists()) {
                    downloader.download(metadata, outputFile)
                    // Trimming runs after the new file is written, so its bytes count toward the
                    // limit.
                    trimCache()
                }
                outputFile
            }
        }

    override fun getAllMetadata(): ConnectionFlow<List<WallpaperMetadata>> = metadataDao.observeAll()

    /**
     * Emits only rows whose image file is still cached; the existence checks touch the disk, hence
     * flowOn(IO).
     */
    override fun observeMetadataFlow(): Flow<List<WallpaperMetadata>> =
        metadataDao.observeAll()
            .map { list -> list.filter { cacheFileFor(it).exists() } }
            .flowOn(Dispatchers.IO)

    override fun observeLatest() = categoryDao.observeRecent()

    override fun getMetadataByCategory(category: String): ConnectionFlow<List<WallpaperMetadata>> =
        this.metadataDao.observeByCategory(category)

    override suspend fun deleteWallpaper(id: String) {
        withContext(Dispatchers.IO) {
            metadataDao.deleteById(id)
            // The name must match cacheFileFor: the id followed by .jpg.
            File(cacheDir, "${id}.jpg").delete()
        }
    }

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
            preferenceDao.updateFeedback(historyId, action, feedbackContext)
        }
    }

    /**
     * For example, id "abc" maps to wallpapers/abc.jpg inside the app cache directory.
     */
    private fun cacheFileFor(metadata: WallpaperMetadata): File = File(cacheDir, "${metadata.id}.jpg")

    private suspend fun trimCache() {
        // If the directory is missing or cannot be listed, the list is empty, the total is 0 and
        // nothing is trimmed.
        val jpgFiles = cacheDir.listFiles()?.filter { it.extension == "jpg" } ?: emptyList()
        val totalSize = jpgFiles.sumOf { it.length() }
        if (totalSize <= MAX_CACHE_BYTES) return

        DatabaseOperation.runInTransaction(database) {
            // Files are sorted by oldest lastModified first, so the files written least recently
            // are removed first.
            val oldestFirst = cacheDir.listFiles()
                ?.filter { it.extension == "jpg" }
                ?.sortedBy { it.lastModified() }
                ?: emptyList()
            var currentSize = totalSize

            for (file in oldestFirst) {
                if (currentSize <= MAX_CACHE_BYTES) break
                val len = file.length()
                // The size drops only when a delete succeeds; a file that cannot be deleted keeps
                // its bytes counted and the loop moves on.
                if (file.delete()) currentSize -= len
            }
        }
    }

    /**
     * 471,859,200 = 450 × 1024 × 1024.
     */
    companion object {
        /** Cache size (450 MiB) above which the cache is trimmed. */
        private const val MAX_CACHE_BYTES = 471_859_200L
    }
}
