package app.photocache

import android.util.Log
import app.wallpaper.network.BingWallpaperApi
import datastore.prefs.SettingsDataStore
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.first
import me.eldevia.vanderwaals.network.dto.BingWallpaperDto
import me.eldevia.vanderwaals.network.dto.toManifestDto
import retrofit2.Response

/**
 * The Bing source: the Bing archive manifest (bing_manifest_lite.json, or bing_manifest_full.json
 * for the "full" edition) through [manifestRepository], and the latest daily images from Bing's
 * HPImageArchive. Failures come back as a failed [Result].
 */
class BingManifestRepository(
    private val manifestRepository: ManifestRepository,
    private val bingWallpaperApi: BingWallpaperApi,
    private val settingsDataStore: SettingsDataStore,
) {
    /**
     * Syncs the Bing source when it is switched on in the settings (or [force]d); the result is
     * the number of wallpapers written, 0 when the source is off or nothing changed.
     */
    suspend fun sync(force: Boolean = false): Result<Int> {
        val settings = try {
            settingsDataStore.settingsFlow.first()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return Result.failure(e)
        }
        if (!force && !settings.bingWallpapersEnabled) {
            return Result.success(0)
        }
        val archive = syncBingManifest(settings.edition == "full", force)
            .getOrElse { return Result.failure(it) }
        val daily = syncDailyWallpapers().getOrElse { return Result.failure(it) }
        return Result.success(archive + daily)
    }

    /** Stores the Bing archive manifest; 0 when the server answered 304. */
    suspend fun syncBingManifest(full: Boolean, forceRefresh: Boolean = false): Result<Int> {
        val manifest = manifestRepository.fetchBingManifest(full, forceRefresh)
            .getOrElse { return Result.failure(it) }
            ?: return Result.success(0)
        return manifestRepository.storeManifest(manifest)
    }

    /**
     * Stores the last [count] daily images from HPImageArchive (Bing answers at most 8 at a
     * time) that are not stored yet.
     */
    suspend fun syncDailyWallpapers(count: Int = 8, market: String = "en-US"): Result<Int> {
        val response: Response<BingWallpaperDto> = try {
            bingWallpaperApi.getWallpapers("js", 0, count, market)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w(TAG, "Bing request failed", e)
            return Result.failure(e)
        }
        if (!response.isSuccessful) {
            return Result.failure(IOException("Bing request failed: HTTP ${response.code()} ${response.message()}".trimEnd()))
        }
        val body = response.body() ?: return Result.failure(IOException("Bing request failed: empty body"))
        // Bing's image urls are relative to the host that answered.
        val host = response.raw().request.url
        return manifestRepository.storeNewEntries(body.toManifestDto(host))
    }

    private companion object {
        const val TAG = "BingManifestRepository"
    }
}
