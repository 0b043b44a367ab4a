package me.eldevia.vanderwaals.worker

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.photocache.ManifestRepository
import app.photocache.BingManifestRepository

/**
 * Fetches the wallpaper catalog (manifest_v2.json, then the Bing source) into wallpaper_metadata.
 * Enqueued as the unique work "catalog_sync_initial" by the start-up screen. A failure is
 * retried up to [MAX_ATTEMPTS] runs, then reported in the output data under [KEY_ERROR].
 * Progress goes out as [KEY_STAGE]; the download progress itself is in DownloadProgressStore.
 */
class CatalogSyncWorker(
    context: Context,
    params: WorkerParameters,
    private val bingManifestRepository: BingManifestRepository,
    private val manifestRepository: ManifestRepository,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        setProgress(workDataOf(KEY_STAGE to STAGE_MANIFEST))
        val manifestResult = manifestRepository.syncManifest()
        val manifestError = manifestResult.exceptionOrNull()
        if (manifestError != null) {
            return failed(manifestError)
        }
        setProgress(workDataOf(KEY_STAGE to STAGE_BING))
        val bingResult = bingManifestRepository.sync()
        val bingError = bingResult.exceptionOrNull()
        if (bingError != null) {
            return failed(bingError)
        }
        val written = manifestResult.getOrDefault(0) + bingResult.getOrDefault(0)
        val total = manifestRepository.getWallpaperCount()
        Log.i(TAG, "Catalog sync done: $written written, $total wallpapers")
        return Result.success(workDataOf(KEY_WRITTEN to written, KEY_TOTAL to total))
    }

    private fun failed(error: Throwable): Result {
        Log.w(TAG, "Catalog sync failed (attempt ${runAttemptCount + 1})", error)
        return if (runAttemptCount + 1 < MAX_ATTEMPTS) {
            Result.retry()
        } else {
            Result.failure(workDataOf(KEY_ERROR to (error.message ?: error.javaClass.simpleName)))
        }
    }

    companion object {
        private const val TAG = "CatalogSyncWorker"
        const val UNIQUE_WORK_NAME = "catalog_sync_initial"
        const val MAX_ATTEMPTS = 3
        const val KEY_STAGE = "stage"
        const val STAGE_MANIFEST = "manifest"
        const val STAGE_BING = "bing"
        const val KEY_WRITTEN = "written"
        const val KEY_TOTAL = "wallpaper_count"
        const val KEY_ERROR = "error"
    }
}
