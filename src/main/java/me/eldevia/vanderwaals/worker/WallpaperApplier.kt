package me.eldevia.vanderwaals.worker

import android.app.WallpaperManager
import android.content.Context
import android.util.Log
import app.photocache.WallpaperRepository
import engagement.EngagementRepository
import java.io.File
import me.eldevia.vanderwaals.data.entity.WallpaperHistory
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata

/** Sets image files as the system wallpaper through WallpaperManager. */
object WallpaperApplier {
    private const val TAG = "WallpaperApplier"

    const val TARGET_LOCK = "lock"
    const val TARGET_HOME = "home"
    const val TARGET_BOTH = "both"
    const val TARGET_BOTH_DIFFERENT = "both_different"

    /**
     * The target in the scheduler's form. The settings store "lock_screen" and "home_screen" and
     * the scheduler is handed "lock" and "home"; both forms are read. Anything else is "both".
     */
    @JvmStatic
    fun normalizeTarget(target: String?): String = when (target?.trim()?.lowercase()) {
        "lock", "lock_screen" -> TARGET_LOCK
        "home", "home_screen" -> TARGET_HOME
        "both_different" -> TARGET_BOTH_DIFFERENT
        else -> TARGET_BOTH
    }

    /** WallpaperManager's FLAG_* set for a target; both_different is set one screen at a time. */
    @JvmStatic
    fun flagsFor(target: String): Int = when (normalizeTarget(target)) {
        TARGET_LOCK -> WallpaperManager.FLAG_LOCK
        TARGET_HOME -> WallpaperManager.FLAG_SYSTEM
        else -> WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK
    }

    /** Sets [file] on the screens in [which] (WallpaperManager.FLAG_SYSTEM / FLAG_LOCK). */
    @JvmStatic
    fun apply(context: Context, file: File, which: Int) {
        val manager = WallpaperManager.getInstance(context)
        file.inputStream().buffered().use { stream ->
            manager.setStream(stream, null, true, which)
        }
        Log.d(TAG, "Applied ${file.name} (which=$which)")
    }

    /**
     * Records [wallpaper] as applied: with [closePrevious] the open history entry gets its removal
     * time, then a new entry is added and the change is counted.
     */
    suspend fun recordApplied(
        repository: WallpaperRepository,
        engagementRepository: EngagementRepository,
        wallpaper: WallpaperMetadata,
        closePrevious: Boolean,
    ) {
        val now = System.currentTimeMillis()
        if (closePrevious) {
            val previous = repository.getLastHistoryEntry()
            if (previous != null && previous.removedAt == null) repository.markRemoved(previous.id, now)
        }
        repository.insertHistory(WallpaperHistory(wallpaperId = wallpaper.id, appliedAt = now))
        engagementRepository.recordWallpaperChange()
        Log.d(TAG, "Applied ${wallpaper.id} (${wallpaper.category})")
    }
}
