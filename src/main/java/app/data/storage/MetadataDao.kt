/*
 * Manages wallpaper catalog entries in wallpaper_metadata. Reads and observed flows pass a
 * MetadataQuery of the matching kind to performSuspending or createFlow, and cast its untyped
 * result to the type the method declares. Writes go through metadataInsertAdapter or raw DELETE
 * statements, all on a writable connection inside a transaction. deleteBetween is the only method
 * that also reads wallpaper_history.
 */
package app.data.storage

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow
import me.eldevia.vanderwaals.data.entity.Converters
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata

/**
 * DAO of wallpaper_metadata. Writes go through [metadataInsertAdapter] (INSERT OR REPLACE), reads
 * through [MetadataQuery].
 */
@Suppress("UNCHECKED_CAST")
class MetadataDao(@JvmField val database: RoomDatabase) {
    /**
     * Created on the first call to converters() and then reused, and MetadataQuery calls it for
     * the colors and embedding columns.
     */
    private val converters = lazy(ConvertersProvider(database, 0))

    /**
     * Kind 2 of EntityInsertAdapters is the single writer behind both insert and insertAll.
     */
    @JvmField
    val metadataInsertAdapter = EntityInsertAdapters(this, 2)

    fun converters(): Converters = converters.value

    suspend fun insert(metadata: WallpaperMetadata) {
        performSuspending(database, false, true) { metadataInsertAdapter.insert(it, metadata) }
    }

    suspend fun insertAll(items: List<WallpaperMetadata>) {
        // The whole list is written in one transaction.
        performSuspending(database, false, true) { metadataInsertAdapter.insert(it, items) }
    }

    /**
     * Null when no row has this id.
     */
    suspend fun getById(id: String): WallpaperMetadata? =
        performSuspending(database, true, false, MetadataQuery(this, 0, id)) as WallpaperMetadata?

    suspend fun getAll(): List<WallpaperMetadata> =
        performSuspending(database, true, false, MetadataQuery(this, 1)) as List<WallpaperMetadata>

    /**
     * Returns an empty list for a category with no rows.
     */
    suspend fun getByCategory(category: String): List<WallpaperMetadata> =
        performSuspending(database, true, false, MetadataQuery(this, 2, category)) as List<WallpaperMetadata>

    /**
     * Reruns MetadataQuery kind 1 after each change to wallpaper_metadata and emits the new full
     * list.
     */
    fun observeAll(): Flow<List<WallpaperMetadata>> =
        createFlow(database, false, arrayOf("wallpaper_metadata"), MetadataQuery(this, 1)) as Flow<List<WallpaperMetadata>>

    /**
     * Emits again on any change to wallpaper_metadata, even one in another category.
     */
    fun observeByCategory(category: String): Flow<List<WallpaperMetadata>> =
        createFlow(database, false, arrayOf("wallpaper_metadata"), MetadataQuery(this, 2, category)) as Flow<List<WallpaperMetadata>>

    /**
     * MetadataQuery kind 3 returns its COUNT(*) as an Int, hence the cast.
     */
    suspend fun getCount(): Int = performSuspending(database, true, false, MetadataQuery(this, 3)) as Int

    suspend fun getCountBySource(source: String): Int =
        performSuspending(database, true, false, MetadataQuery(this, 4, source)) as Int

    /** Deletes the wallpapers that were applied between start and end (wallpaper_history.appliedAt). */
    suspend fun deleteBetween(start: Long, end: Long) {
        // BETWEEN includes both bounds. With start 1000 and end 2000, wallpapers applied at
        // exactly 1000 or 2000 are removed too. Only metadata rows are deleted, and the
        // wallpaper_history rows stay.
        performSuspending(database, false, true) { connection ->
            connection.prepare(
                "DELETE FROM wallpaper_metadata WHERE id IN " +
                    "(SELECT wallpaperId FROM wallpaper_history WHERE appliedAt BETWEEN ? AND ?)"
            ).use { statement ->
                statement.bindLong(1, start)
                // The bound order matches the placeholders, start then end.
                statement.bindLong(2, end)
                statement.step()
            }
        }
    }

    suspend fun deleteById(id: String) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM wallpaper_metadata WHERE id = ?").use { statement ->
                statement.bindText(1, id)
                // An unknown id deletes nothing.
                statement.step()
            }
        }
    }

    suspend fun deleteBySource(source: String) {
        // Removes every catalog row of this source in one statement.
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM wallpaper_metadata WHERE source = ?").use { statement ->
                statement.bindText(1, source)
                statement.step()
            }
        }
    }
}
