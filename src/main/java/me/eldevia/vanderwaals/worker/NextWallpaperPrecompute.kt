package me.eldevia.vanderwaals.worker

import app.wallpaper.NextWallpaperCacheManager
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata

/**
 * After a change, has the next wallpaper chosen and downloaded ahead of time in the
 * NextWallpaperCacheManager, so the next change can apply it at once.
 */
class NextWallpaperPrecompute(private val cache: NextWallpaperCacheManager) {

    /** Pre-fetches the wallpaper to follow [currentId]; throws when none could be fetched. */
    suspend fun precomputeNext(currentId: String): WallpaperMetadata =
        cache.preFetch("after $currentId").getOrThrow()

    /**
     * Pre-fetches the next home wallpaper after a home/lock pair (the lock one is picked at
     * change time, never equal to the home one).
     */
    suspend fun precomputeNextPair(homeId: String, lockId: String): WallpaperMetadata =
        cache.preFetch("after pair $homeId/$lockId").getOrThrow()
}
