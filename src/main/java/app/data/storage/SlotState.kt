/*
 * Binds composition preferences or download queue items to UPDATE OR ABORT statements that rewrite
 * every column of the row found by its key. Kind picks both the table in createQuery and the cast
 * in bind, so entity and kind must agree.
 */
package app.data.storage

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import me.eldevia.vanderwaals.data.entity.CompositionPreference
import me.eldevia.vanderwaals.data.entity.DownloadQueueItem

/**
 * Update adapter for composition preferences ([kind] 0) or download queue items (any other [kind]).
 */
class PreferenceUpdateAdapter(@JvmField val kind: Int) : EntityDeleteOrUpdateAdapter<Any>() {

    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                val preference = entity as CompositionPreference
                // Placeholders 1 to 12 follow the SET list and 13 is the WHERE key, so id is bound
                // twice and the row keeps its key.
                statement.bindLong(1, preference.id.toLong())
                statement.bindDouble(2, preference.averageSymmetry.toDouble())
                statement.bindDouble(3, preference.averageRuleOfThirds.toDouble())
                statement.bindDouble(4, preference.averageCenterWeight.toDouble())
                statement.bindDouble(5, preference.averageEdgeDensity.toDouble())
                statement.bindDouble(6, preference.averageComplexity.toDouble())
                statement.bindDouble(7, preference.prefersHorizontalSymmetry.toDouble())
                statement.bindDouble(8, preference.prefersVerticalSymmetry.toDouble())
                statement.bindDouble(9, preference.prefersCenteredComposition.toDouble())
                statement.bindDouble(10, preference.prefersEdgeDetail.toDouble())
                statement.bindLong(11, preference.sampleCount.toLong())
                statement.bindLong(12, preference.lastUpdated.toLong())
                statement.bindLong(13, preference.id.toLong())
            }
            else -> {
                // Any kind other than 0 lands here, and an entity that is not a DownloadQueueItem
                // throws ClassCastException.
                val item = entity as DownloadQueueItem
                statement.bindText(1, item.wallpaperId)
                statement.bindDouble(2, item.priority.toDouble())
                // The downloaded flag is stored as the integer 1 or 0.
                statement.bindLong(3, (if (item.downloaded) 1 else 0).toLong())
                statement.bindLong(4, item.retryCount.toLong())
                // The fifth placeholder is the WHERE key; a wallpaperId with no matching row
                // updates nothing.
                statement.bindText(5, item.wallpaperId)
            }
        }
    }

    override fun createQuery(): String {
        return when (kind) {
            // OR ABORT stops the statement and undoes its changes when a constraint is violated.
            0 -> "UPDATE OR ABORT `composition_preferences` SET `id` = ?,`averageSymmetry` = ?,`averageRuleOfThirds` = ?,`averageCenterWeight` = ?,`averageEdgeDensity` = ?,`averageComplexity` = ?,`prefersHorizontalSymmetry` = ?,`prefersVerticalSymmetry` = ?,`prefersCenteredComposition` = ?,`prefersEdgeDetail` = ?,`sampleCount` = ?,`lastUpdated` = ? WHERE `id` = ?"
            else -> "UPDATE OR ABORT `download_queue` SET `wallpaperId` = ?,`priority` = ?,`downloaded` = ?,`retryCount` = ? WHERE `wallpaperId` = ?"
        }
    }
}
