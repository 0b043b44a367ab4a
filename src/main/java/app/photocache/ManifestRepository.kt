package app.photocache

import android.content.Context
import android.util.Log
import app.data.storage.MetadataDao
import app.wallpaper.network.ManifestApi
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata
import me.eldevia.vanderwaals.network.dto.ManifestDto
import me.eldevia.vanderwaals.network.dto.isValid
import me.eldevia.vanderwaals.network.dto.toWallpaperEntities
import network.LocalManifestStore
import retrofit2.Response

/**
 * Fetches the wallpaper manifests from the manifest host and stores their entries as
 * wallpaper_metadata rows. Failures (no connection, an HTTP error, a malformed manifest) come
 * back as a failed [Result], never as a thrown exception.
 *
 * A manifest is asked for with If-Modified-Since when rows from it are already stored; a 304
 * answer then means there is nothing new. The Last-Modified values are kept in [localManifestStore]
 * and, to survive a restart, in the "manifest_sync" shared preferences.
 */
class ManifestRepository(
    private val manifestApi: ManifestApi,
    private val localManifestStore: LocalManifestStore,
    private val metadataDao: MetadataDao,
    private val context: Context,
) {
    private val prefs by lazy { context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) }

    /**
     * manifest_v2.json, or null when the server answered 304 (the stored rows are current).
     * [forceRefresh] fetches it without the conditional header.
     */
    suspend fun fetchManifest(forceRefresh: Boolean = false): Result<ManifestDto?> =
        fetch(MANIFEST_V2, forceRefresh, GITHUB_SOURCE) { since ->
            manifestApi.fetchManifestV2IfModified(since)
        }

    /** bing_manifest_full.json ([full]) or bing_manifest_lite.json; null on 304. */
    suspend fun fetchBingManifest(full: Boolean, forceRefresh: Boolean = false): Result<ManifestDto?> {
        val name = if (full) BING_FULL else BING_LITE
        return fetch(name, forceRefresh, BING_SOURCE) { since ->
            if (full) {
                manifestApi.fetchFullManifest(since)
            } else {
                manifestApi.fetchLiteManifestIfModified(since)
            }
        }
    }

    /**
     * Brings the catalog up to date with manifest_v2.json. The result is the number of
     * wallpapers written, 0 when the manifest has not changed.
     */
    suspend fun syncManifest(forceRefresh: Boolean = false): Result<Int> {
        val fetched = fetchManifest(forceRefresh).getOrElse { return Result.failure(it) }
            ?: return Result.success(0)
        return storeManifest(fetched)
    }

    /** Writes every entry of [manifest] (replacing rows with the same id). */
    suspend fun storeManifest(manifest: ManifestDto): Result<Int> = catching {
        if (!manifest.isValid()) {
            throw IOException("Invalid manifest (version ${manifest.version}, ${manifest.wallpapers.size} wallpapers)")
        }
        val entities = manifest.toWallpaperEntities()
        metadataDao.insertAll(entities)
        entities.size
    }

    /**
     * Writes the entries of [manifest] whose id is not stored yet, keeping the rows that are
     * (a Bing image already listed by a Bing manifest keeps that entry's embedding).
     */
    suspend fun storeNewEntries(manifest: ManifestDto): Result<Int> = catching {
        val entities = ArrayList<WallpaperMetadata>()
        for (entity in manifest.toWallpaperEntities()) {
            if (metadataDao.getById(entity.id) == null) {
                entities.add(entity)
            }
        }
        if (entities.isNotEmpty()) {
            metadataDao.insertAll(entities)
        }
        entities.size
    }

    suspend fun getWallpaperCount(): Int = metadataDao.getCount()

    /**
     * Whether stored GitHub wallpapers carry embeddings of another size than the manifest's (576),
     * i.e. come from an older version of the app and need [migrateWallpapers].
     */
    suspend fun needsMigration(): Boolean =
        metadataDao.getAll().any { it.source == GITHUB_SOURCE && it.embedding.size != EMBEDDING_DIM }

    /**
     * Replaces the stored GitHub wallpapers with those of the current manifest_v2.json (for
     * wallpapers stored by an older version of the app, whose embeddings came from another
     * model). [onProgress] gets (status text, fraction done, wallpapers written so far). The
     * result, delivered through [continuation] as a suspend call's, is a [Result] with the
     * number of wallpapers written.
     */
    fun migrateWallpapers(
        onProgress: ((Any?, Any?, Any?) -> Any?)?,
        forceRefresh: Boolean,
        continuation: Continuation<*>,
    ): Any? {
        val block: suspend () -> Result<Int> = { migrate(onProgress, forceRefresh) }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Result<Int>>)
    }

    private suspend fun migrate(onProgress: ((Any?, Any?, Any?) -> Any?)?, forceRefresh: Boolean): Result<Int> {
        onProgress?.invoke("Connecting to server...", 0.05f, 0)
        val manifest = fetchManifest(forceRefresh).getOrElse { return Result.failure(it) }
        if (manifest == null) {
            onProgress?.invoke("Wallpapers are up to date", 1.0f, 0)
            return Result.success(0)
        }
        if (!manifest.isValid()) {
            return Result.failure(IOException("Invalid manifest (version ${manifest.version})"))
        }
        onProgress?.invoke("Preparing wallpapers...", 0.3f, 0)
        return catching {
            val entities = manifest.toWallpaperEntities()
            metadataDao.deleteBySource(GITHUB_SOURCE)
            var written = 0
            for (chunk in entities.chunked(CHUNK_SIZE)) {
                metadataDao.insertAll(chunk)
                written += chunk.size
                val fraction = 0.3f + 0.7f * written / entities.size
                onProgress?.invoke("Updating wallpapers ($written/${entities.size})...", fraction, written)
            }
            written
        }
    }

    private suspend fun fetch(
        name: String,
        forceRefresh: Boolean,
        source: String,
        request: suspend (String?) -> Response<ManifestDto>,
    ): Result<ManifestDto?> = catching {
        // The conditional header is only worth sending while rows from this manifest exist.
        val since = if (forceRefresh || metadataDao.getCountBySource(source) == 0) {
            null
        } else {
            localManifestStore.lastModified(name) ?: prefs.getString(name, null)
        }
        val response = request(since)
        if (response.code() == 304) {
            Log.d(TAG, "$name not modified since $since")
            return@catching null
        }
        if (!response.isSuccessful) {
            throw IOException("Failed to fetch $name: HTTP ${response.code()} ${response.message()}".trimEnd())
        }
        val manifest = response.body() ?: throw IOException("Failed to fetch $name: empty body")
        val lastModified = response.headers()["Last-Modified"]
        localManifestStore.put(name, lastModified, manifest)
        prefs.edit().putString(name, lastModified).apply()
        manifest
    }

    /** Runs [block], turning any failure but cancellation into a failed [Result]. */
    private inline fun <T> catching(block: () -> T): Result<T> =
        try {
            Result.success(block())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w(TAG, "Catalog sync failed", e)
            Result.failure(e)
        }

    companion object {
        private const val TAG = "ManifestRepository"
        private const val PREFS_NAME = "manifest_sync"
        const val MANIFEST_V2 = "manifest_v2.json"
        const val BING_FULL = "bing_manifest_full.json"
        const val BING_LITE = "bing_manifest_lite.json"
        const val GITHUB_SOURCE = "github"
        const val BING_SOURCE = "bing"
        private const val CHUNK_SIZE = 100
        private const val EMBEDDING_DIM = 576
    }
}
