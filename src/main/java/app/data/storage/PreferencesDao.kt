/*
 * Serves user_preferences for the BookmarkDao interface. Each read and write is packaged as a
 * PreferencesQuery or PreferencesWriter and run through Room's performSuspending, on read-only
 * connections for reads and inside a transaction for insert and update. observeUserPreferences
 * reruns its query after each change to user_preferences. The untyped results are cast to the
 * declared return types.
 */
package app.data.storage

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow
import me.eldevia.vanderwaals.data.entity.Converters
import me.eldevia.vanderwaals.data.entity.UserPreferences

/**
 * Implementation of [BookmarkDao] over the kept pieces [PreferencesQuery] and [PreferencesWriter].
 */
@Suppress("UNCHECKED_CAST")
class PreferencesDao(@JvmField val db: RoomDatabase) : BookmarkDao {
    /**
     * Built on the first call to converters() and then reused.
     */
    private val converters = lazy(ConvertersProvider(db, 2))

    @JvmField
    val insertAdapter = EntityInsertAdapters(this, 0)

    @JvmField
    val updateAdapter = EntityUpdateAdapters(this, 0)

    fun converters(): Converters = converters.value

    override suspend fun getUserPreferences(): UserPreferences? =
        performSuspending(db, true, false, PreferencesQuery(this, 0)) as UserPreferences?

    override fun observeUserPreferences(): Flow<UserPreferences?> =
        createFlow(db, false, arrayOf("user_preferences"), PreferencesQuery(this, 1)) as Flow<UserPreferences?>

    override suspend fun insert(preferences: UserPreferences) {
        performSuspending(db, false, true, PreferencesWriter(this, preferences, 0))
    }

    override suspend fun update(preferences: UserPreferences) {
        performSuspending(db, false, true, PreferencesWriter(this, preferences, 1))
    }

    /**
     * EXISTS always yields one row holding 0 or 1, so this is true only when the row with id 1 is
     * stored. If step finds no row, && skips the column read.
     */
    override suspend fun hasPreferences(): Boolean =
        performSuspending(db, true, false) { connection ->
            connection.prepare("SELECT EXISTS(SELECT 1 FROM user_preferences WHERE id = 1)").use { statement ->
                statement.step() && statement.getLong(0).toInt() != 0
            }
        }
}
