package engagement

import android.util.Log
import app.data.storage.MetadataDao
import app.wallpaper.network.ManifestApi
import datastore.prefs.SettingsDataStore
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.first
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata
import me.eldevia.vanderwaals.network.dto.ManifestDto
import me.eldevia.vanderwaals.network.dto.isValid
import me.eldevia.vanderwaals.network.dto.toWallpaperEntities
import retrofit2.Response

/**
 * The settings screen's "sync now": downloads the manifests of the sources switched on in the
 * settings in full, manifest_v2.json for GitHub Collections and the Bing manifest
 * (bing_manifest_lite.json, or bing_manifest_full.json for the "full" edition) for Bing
 * Wallpapers, and writes their entries to wallpaper_metadata. [load]'s result is the number of
 * wallpapers written, or the failure; the caller records the sync time.
 */
class SyncWallpaperCatalogUseCase(
    private val manifestApi: ManifestApi,
    private val metadataDao: MetadataDao,
    val settingsDataStore: SettingsDataStore,
) {
    @JvmName("load")
    suspend fun load(): Result<Int> {
        try {
            val settings = settingsDataStore.settingsFlow.first()
            var written = 0
            if (settings.githubCollectionsEnabled) {
                written += store(manifestApi.fetchManifestV2())
            }
            if (settings.bingWallpapersEnabled) {
                written += store(
                    if (settings.edition == "full") manifestApi.fetchFullManifestUnconditionally() else manifestApi.fetchLiteManifest(),
                )
            }
            return Result.success(written)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("SyncWallpaperCatalog", "Catalog sync failed", e)
            return Result.failure(e)
        }
    }

    /** Writes a fetched manifest's entries; the number written. */
    private suspend fun store(response: Response<ManifestDto>): Int {
        if (!response.isSuccessful) {
            throw IOException("HTTP ${response.code()} ${response.message()}".trimEnd())
        }
        val manifest = response.body() ?: throw IOException("Empty manifest")
        if (!manifest.isValid()) {
            throw IOException("Invalid manifest (version ${manifest.version})")
        }
        val entities = ArrayList<WallpaperMetadata>(manifest.toWallpaperEntities())
        metadataDao.insertAll(entities)
        return entities.size
    }
}
