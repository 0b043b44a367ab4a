/*
 * Keeps a single composition-preference row with id 1 in composition_preferences. getPreference
 * reads that row on a read-only connection and maps it to a CompositionPreference, or returns
 * null. insertOrUpdate first tries an UPDATE through entityAdapter and falls back to insertAdapter
 * only when that UPDATE changed no row, which makes the two adapters an upsert pair. The float
 * columns are stored as SQLite REAL values, so they travel as doubles in both directions.
 */
package app.data.storage

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import me.eldevia.vanderwaals.data.entity.CompositionPreference

/**
 * DAO of composition_preferences, which holds the single row with id 1.
 */
class CompositionDao(@JvmField val db: RoomDatabase) {
    /** Update adapter (UPDATE OR ABORT by id). */
    @JvmField
    val entityAdapter = PreferenceUpdateAdapter(0)

    /**
     * Kind 0 of CompositionQueueInsertAdapter, an INSERT OR REPLACE into composition_preferences,
     * used only by insertOrUpdate.
     */
    @JvmField
    val insertAdapter = CompositionQueueInsertAdapter(0)

    /**
     * Null until the first insertOrUpdate has stored row 1.
     */
    suspend fun getPreference(): CompositionPreference? =
        performSuspending(db, true, false) { connection ->
            val statement = connection.prepare("SELECT * FROM composition_preferences WHERE id = 1")
            try {
                // Indices are resolved by name once, before stepping, and a missing column throws.
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val avgSymmetryIndex = getColumnIndexOrThrow(statement, "averageSymmetry")
                val avgRuleOfThirdsIndex = getColumnIndexOrThrow(statement, "averageRuleOfThirds")
                val avgCenterWeightIndex = getColumnIndexOrThrow(statement, "averageCenterWeight")
                val avgEdgeDensityIndex = getColumnIndexOrThrow(statement, "averageEdgeDensity")
                val avgComplexityIndex = getColumnIndexOrThrow(statement, "averageComplexity")
                val horizontalIndex = getColumnIndexOrThrow(statement, "prefersHorizontalSymmetry")
                val verticalIndex = getColumnIndexOrThrow(statement, "prefersVerticalSymmetry")
                val centeredIndex = getColumnIndexOrThrow(statement, "prefersCenteredComposition")
                val edgeDetailIndex = getColumnIndexOrThrow(statement, "prefersEdgeDetail")
                val sampleCountIndex = getColumnIndexOrThrow(statement, "sampleCount")
                val lastUpdatedIndex = getColumnIndexOrThrow(statement, "lastUpdated")
                // A single step is enough because the WHERE on id 1 matches at most one row.
                if (statement.step()) {
                    CompositionPreference(
                        id = statement.getLong(idIndex).toInt(),
                        averageSymmetry = statement.getDouble(avgSymmetryIndex).toFloat(),
                        averageRuleOfThirds = statement.getDouble(avgRuleOfThirdsIndex).toFloat(),
                        averageCenterWeight = statement.getDouble(avgCenterWeightIndex).toFloat(),
                        averageEdgeDensity = statement.getDouble(avgEdgeDensityIndex).toFloat(),
                        averageComplexity = statement.getDouble(avgComplexityIndex).toFloat(),
                        prefersHorizontalSymmetry = statement.getDouble(horizontalIndex).toFloat(),
                        prefersVerticalSymmetry = statement.getDouble(verticalIndex).toFloat(),
                        prefersCenteredComposition = statement.getDouble(centeredIndex).toFloat(),
                        prefersEdgeDetail = statement.getDouble(edgeDetailIndex).toFloat(),
                        sampleCount = statement.getLong(sampleCountIndex).toInt(),
                        lastUpdated = statement.getLong(lastUpdatedIndex),
                    )
                } else {
                    // No row with id 1 yet, so the caller gets null rather than an entity with
                    // default values.
                    null
                }
            } finally {
                // Closed in finally, even when a column lookup throws.
                statement.close()
            }
        }

    /** Updates the stored row, or inserts it when no row has its id yet, in one transaction. */
    suspend fun insertOrUpdate(preference: CompositionPreference) {
        // handle returns how many rows the UPDATE changed. On an empty table it returns 0, so the
        // insert adds the row. On later calls it returns 1 and no insert runs. Both statements
        // share one transaction.
        performSuspending(db, false, true) { connection ->
            if (entityAdapter.handle(connection, preference) == 0) insertAdapter.insert(connection, preference)
        }
    }
}
