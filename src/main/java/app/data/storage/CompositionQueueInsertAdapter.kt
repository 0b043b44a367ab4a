/*
 * Binds either a CompositionPreference or a DownloadQueueItem into an INSERT OR REPLACE statement.
 * The kind, fixed at construction, chooses both the SQL from createQuery and the fields that bind
 * writes into its placeholders. CompositionDao builds it with kind 0 and DownloadQueueDao with
 * kind 1. The placeholder numbers in bind must follow the column list of the matching query.
 */
package app.data.storage

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import me.eldevia.vanderwaals.data.entity.CompositionPreference
import me.eldevia.vanderwaals.data.entity.DownloadQueueItem

/**
 * Insert adapter for composition preferences ([kind] 0) or download queue items (any other
 * [kind]); the insert counterpart of [PreferenceUpdateAdapter].
 */
class CompositionQueueInsertAdapter(@JvmField val kind: Int) : EntityInsertAdapter<Any>() {

    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if an entity of the other kind is passed.
                val preference = entity as CompositionPreference
                // Placeholders follow the column order of the kind 0 query, running from id at 1
                // to lastUpdated at 12.
                statement.bindLong(1, preference.id.toLong())
                // Float fields are widened to double because SQLite holds them as REAL.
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
                statement.bindLong(12, preference.lastUpdated)
            }
            else -> {
                val item = entity as DownloadQueueItem
                // For any kind other than 0, the four placeholders are wallpaperId, priority,
                // downloaded and retryCount, in the order of the download_queue query.
                statement.bindText(1, item.wallpaperId)
                statement.bindDouble(2, item.priority.toDouble())
                // downloaded is stored as 1 or 0, and DownloadQueueDao reads any nonzero value
                // back as true.
                statement.bindLong(3, if (item.downloaded) 1L else 0L)
                statement.bindLong(4, item.retryCount.toLong())
            }
        }
    }

    override fun createQuery(): String = when (kind) {
        // OR REPLACE makes a row whose key already exists overwrite the stored row instead of
        // failing.
        0 -> "INSERT OR REPLACE INTO `composition_preferences` (`id`,`averageSymmetry`,`averageRuleOfThirds`,`averageCenterWeight`,`averageEdgeDensity`,`averageComplexity`,`prefersHorizontalSymmetry`,`prefersVerticalSymmetry`,`prefersCenteredComposition`,`prefersEdgeDetail`,`sampleCount`,`lastUpdated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `download_queue` (`wallpaperId`,`priority`,`downloaded`,`retryCount`) VALUES (?,?,?,?)"
    }
}
