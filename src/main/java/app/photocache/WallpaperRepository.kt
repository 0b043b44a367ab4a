package app.photocache

import engagement.WallpaperAction
import kotlinx.coroutines.flow.Flow
import me.eldevia.vanderwaals.data.entity.FeedbackContext
import me.eldevia.vanderwaals.data.entity.WallpaperHistory
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata
import java.io.File

/**
 * Wallpaper catalog, image cache and history, as the view models, the selection and the workers
 * use them. [WallpaperRepositoryImpl] is the implementation the DI graph builds.
 */
interface WallpaperRepository : source.DataSource {
    suspend fun storeWallpaperMetadata(metadata: WallpaperMetadata): Result<Unit>

    /** The cached image file of [metadata], downloaded first on a cache miss. */
    suspend fun downloadWallpaper(metadata: WallpaperMetadata): Result<File>

    fun getAllMetadata(): Flow<List<WallpaperMetadata>>

    /** Catalog rows whose image is in the cache. */
    fun observeMetadataFlow(): Flow<List<WallpaperMetadata>>

    fun observeLatest(): Flow<List<WallpaperHistory>>

    fun getMetadataByCategory(category: String): Flow<List<WallpaperMetadata>>

    suspend fun getWallpaperById(id: String): WallpaperMetadata?

    suspend fun getAllWallpapers(): List<WallpaperMetadata>

    /** The cache file of [metadata], or null when it has not been downloaded. */
    fun getCachedFile(metadata: WallpaperMetadata): File?

    /** Where the screen-cropped copies of applied wallpapers go ("<id>_cropped.png"). */
    val croppedDirectory: File

    suspend fun deleteWallpaper(id: String)

    suspend fun deleteByTimeRange(start: Long, end: Long)

    suspend fun insertMetadata(metadata: WallpaperMetadata)

    /** Marks history row [historyId] with the feedback and its context. */
    suspend fun recordFeedback(historyId: Long, action: WallpaperAction, feedbackContext: FeedbackContext)

    suspend fun getLastHistoryEntry(): WallpaperHistory?

    suspend fun getHistory(): List<WallpaperHistory>

    /** Adds a history row and returns its id. */
    suspend fun insertHistory(history: WallpaperHistory): Long

    /** Sets removedAt of history row [historyId]. */
    suspend fun markRemoved(historyId: Long, removedAt: Long)
}
