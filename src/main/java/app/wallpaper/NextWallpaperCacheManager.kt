package app.wallpaper

import android.util.Log
import app.usecase.SelectNextWallpaperUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata
import java.io.File
import kotlinx.coroutines.Dispatchers
/**
 * Keeps the next wallpaper chosen and downloaded ahead of the change, so the change can apply it
 * at once. Feedback changes what should come next, so it calls [triggerPreFetch] again; a new
 * pre-fetch cancels one still running.
 */
class NextWallpaperCacheManager(private val selectNextWallpaper: SelectNextWallpaperUseCase) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val lock = Mutex()
    private var job: Job? = null

    @Volatile
    private var next: Pair<WallpaperMetadata, File>? = null

    /** Drops the pre-fetched wallpaper and selects and downloads a new one in the background. */
    fun triggerPreFetch(reason: String) {
        synchronized(this) {
            next = null
            job?.cancel()
            job = scope.launch { preFetch(reason) }
        }
    }

    /** Selects the next wallpaper and downloads it to the cache. */
    suspend fun preFetch(reason: String): Result<WallpaperMetadata> = lock.withLock {
        runCatching {
            val wallpaper = selectNextWallpaper().getOrThrow()
            val file = selectNextWallpaper.wallpaperRepository.downloadWallpaper(wallpaper).getOrThrow()
            next = wallpaper to file
            Log.d(TAG, "Pre-fetched ${wallpaper.id} ($reason)")
            wallpaper
        }.onFailure { error ->
            if (error !is kotlinx.coroutines.CancellationException) Log.w(TAG, "Pre-fetch failed ($reason)", error)
        }
    }

    /** The pre-fetched wallpaper, if one is ready, without taking it. */
    fun peek(): WallpaperMetadata? = next?.first

    /** Takes the pre-fetched wallpaper and its file, if one is ready and the file still exists. */
    fun takeNext(): Pair<WallpaperMetadata, File>? = synchronized(this) {
        val ready = next
        next = null
        ready?.takeIf { it.second.exists() }
    }

    private companion object {
        const val TAG = "NextWallpaperCache"
    }
}
