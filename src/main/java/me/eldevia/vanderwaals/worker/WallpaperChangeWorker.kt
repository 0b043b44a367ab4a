package me.eldevia.vanderwaals.worker

import android.app.WallpaperManager
import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.photocache.WallpaperRepository
import app.usecase.SelectNextWallpaperUseCase
import app.wallpaper.NextWallpaperCacheManager
import datastore.prefs.SettingsDataStore
import engagement.EngagementRepository
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata

/**
 * Changes the wallpaper once: picks the next wallpaper by what the user has taught the app
 * (SelectNextWallpaperUseCase), downloads it to the cache, applies it to the target screens,
 * records it in wallpaper_history (closing the previous entry) and counts the change.
 *
 * Input: [KEY_TARGET] ("lock", "home", "both", "both_different"; the stored "lock_screen" /
 * "home_screen" too), read from the settings when absent; [KEY_MODE] and [KEY_MANUAL] only for the
 * log. Output: [KEY_APPLIED_ID] (and [KEY_LOCK_APPLIED_ID] for both_different).
 */
class WallpaperChangeWorker(
    appContext: Context,
    params: WorkerParameters,
    private val wallpaperRepository: WallpaperRepository,
    private val selectNextWallpaper: SelectNextWallpaperUseCase,
    private val settingsDataStore: SettingsDataStore,
    private val engagementRepository: EngagementRepository,
    /** The wallpaper chosen and downloaded ahead of this change, if any. */
    private val nextWallpaperCache: NextWallpaperCacheManager,
) : CoroutineWorker(appContext, params) {

    /** Pre-computes the next pick once this one is applied. */
    val recommender = NextWallpaperPrecompute(nextWallpaperCache)

    /** The same, asked after a pair when home and lock get different wallpapers. */
    val pairSelector: NextWallpaperPrecompute
        get() = recommender

    private var appliedIds: List<String> = emptyList()

    override suspend fun doWork(): Result {
        Log.d(
            TAG,
            "Change requested (mode=${inputData.getString(KEY_MODE)}, manual=${inputData.getBoolean(KEY_MANUAL, false)})",
        )
        val changed = try {
            changeWallpaper()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "Wallpaper change failed", e)
            false
        }
        if (!changed) return Result.failure(workDataOf(KEY_ERROR to "No wallpaper could be applied"))
        val output = workDataOf(
            KEY_APPLIED_ID to appliedIds.first(),
            KEY_LOCK_APPLIED_ID to appliedIds.getOrNull(1),
        )
        return Result.success(output)
    }

    /** Picks, downloads and applies; false when no wallpaper could be fetched. */
    suspend fun changeWallpaper(): Boolean {
        val settings = settingsDataStore.settingsFlow.first()
        val target = WallpaperApplier.normalizeTarget(inputData.getString(KEY_TARGET) ?: settings.applyTo)
        if (target == WallpaperApplier.TARGET_BOTH_DIFFERENT) {
            val home = pickAndDownload(WallpaperApplier.TARGET_HOME, null) ?: return false
            // A catalog with a single usable wallpaper puts it on both screens.
            val lock = pickAndDownload(WallpaperApplier.TARGET_LOCK, home.first.id) ?: home
            WallpaperApplier.apply(applicationContext, home.second, WallpaperManager.FLAG_SYSTEM)
            WallpaperApplier.apply(applicationContext, lock.second, WallpaperManager.FLAG_LOCK)
            applyLabel(home.first)
            if (lock !== home) recordChange(lock.first, closePrevious = false)
            appliedIds = listOf(home.first.id, lock.first.id)
            // In the cache's own scope: the next wallpaper is fetched after this work has ended.
            nextWallpaperCache.triggerPreFetch("after pair ${home.first.id}/${lock.first.id}")
        } else {
            val picked = pickAndDownload(target, null) ?: return false
            WallpaperApplier.apply(applicationContext, picked.second, WallpaperApplier.flagsFor(target))
            applyLabel(picked.first)
            appliedIds = listOf(picked.first.id)
            nextWallpaperCache.triggerPreFetch("after ${picked.first.id}")
        }
        settingsDataStore.saveLastChangeTime(System.currentTimeMillis())
        return true
    }

    /**
     * Records [wallpaper] as the applied one: the previous history entry gets its removal time, a
     * new entry is added and the change is counted. False when there is nothing to record.
     */
    suspend fun applyLabel(wallpaper: WallpaperMetadata?): Boolean {
        if (wallpaper == null) return false
        recordChange(wallpaper, closePrevious = true)
        return true
    }

    private suspend fun recordChange(wallpaper: WallpaperMetadata, closePrevious: Boolean) {
        WallpaperApplier.recordApplied(wallpaperRepository, engagementRepository, wallpaper, closePrevious)
    }

    /**
     * The pre-fetched wallpaper when one is ready (and not [excludeId]), else up to
     * [MAX_ATTEMPTS] picks for [target], never [excludeId], skipping failed downloads.
     */
    private suspend fun pickAndDownload(target: String, excludeId: String?): Pair<WallpaperMetadata, File>? {
        if (excludeId == null) {
            nextWallpaperCache.takeNext()?.let { return it }
        }
        repeat(MAX_ATTEMPTS) { attempt ->
            val candidate = selectNextWallpaper(target, excludeId).getOrElse {
                Log.w(TAG, "Selection failed (attempt ${attempt + 1}): ${it.message}")
                null
            } ?: return@repeat
            if (candidate.id == excludeId) return@repeat
            val file = wallpaperRepository.downloadWallpaper(candidate).getOrElse {
                Log.w(TAG, "Download of ${candidate.id} failed (attempt ${attempt + 1}): ${it.message}")
                null
            } ?: return@repeat
            return candidate to file
        }
        return null
    }

    companion object {
        /** One automatic change for [target] (the stored target when null), run as [mode], tagged [tag]. */
        @JvmStatic
        fun oneTimeRequest(mode: String, target: String?, tag: String): OneTimeWorkRequest {
            val input = Data.Builder()
                .putString(KEY_MODE, mode)
                .putBoolean(KEY_MANUAL, false)
            if (target != null) input.putString(KEY_TARGET, target)
            return OneTimeWorkRequest.Builder(WallpaperChangeWorker::class.java)
                .setInputData(input.build())
                .addTag(tag)
                .build()
        }

        private const val TAG = "WallpaperChangeWorker"
        private const val MAX_ATTEMPTS = 3
        const val KEY_TARGET = "target"
        const val KEY_MODE = "mode"
        const val KEY_MANUAL = "is_manual_change"
        const val KEY_APPLIED_ID = "applied_wallpaper_id"
        const val KEY_LOCK_APPLIED_ID = "lock_wallpaper_id"
        const val KEY_ERROR = "error"
    }
}
