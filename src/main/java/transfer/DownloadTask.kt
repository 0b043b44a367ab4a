package transfer

import app.photocache.WallpaperRepositoryImpl
import java.io.File
import kotlin.coroutines.Continuation
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata

/** One download attempt of CoroutineTask.downloadWallpaper: the repository downloads into its cache file [file]. */
class DownloadTask(
    private val downloader: WallpaperRepositoryImpl,
    private val metadata: WallpaperMetadata,
    private val file: File,
    completion: Continuation<*>?,
) : suspend () -> Result<File> {
    override suspend fun invoke(): Result<File> = downloader.downloadWallpaper(metadata)
}
