/*
 * Binds a category or color preference into a five-column INSERT OR REPLACE. Kind picks both the
 * table in createQuery and the entity cast in bind, so the entity must match the kind.
 */
package app.data.storage

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import me.eldevia.vanderwaals.data.entity.CategoryPreference
import me.eldevia.vanderwaals.data.entity.ColorPreference

/**
 * Insert adapter for category preferences ([kind] 0) or color preferences (any other [kind]).
 */
class PreferenceInsertAdapter(@JvmField val kind: Int) : EntityInsertAdapter<Any>() {

    /**
     * Bind indexes 1 to 5 follow the column order in the statement from createQuery(). Only the key at index
     * 1 differs between the kinds.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        // Any kind other than 0 takes the color branch.
        when (kind) {
            0 -> {
                // An entity of the other type fails here with ClassCastException.
                val preference = entity as CategoryPreference
                statement.bindText(1, preference.category)
                statement.bindLong(2, preference.likes.toLong())
                statement.bindLong(3, preference.dislikes.toLong())
                statement.bindLong(4, preference.views.toLong())
                // The category's lastSeen field fills the lastShown column.
                statement.bindLong(5, preference.lastSeen)
            }
            else -> {
                val preference = entity as ColorPreference
                statement.bindText(1, preference.colorHex)
                statement.bindLong(2, preference.likes.toLong())
                statement.bindLong(3, preference.dislikes.toLong())
                statement.bindLong(4, preference.views.toLong())
                statement.bindLong(5, preference.lastShown.toLong())
            }
        }
    }

    override fun createQuery(): String {
        return when (kind) {
            // OR REPLACE makes a row that violates a uniqueness constraint replace the old row
            // instead of failing.
            0 -> "INSERT OR REPLACE INTO `category_preferences` (`category`,`likes`,`dislikes`,`views`,`lastShown`) VALUES (?,?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `color_preferences` (`colorHex`,`likes`,`dislikes`,`views`,`lastShown`) VALUES (?,?,?,?,?)"
        }
    }
}
