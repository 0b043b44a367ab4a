/*
 * Builds one of five SELECTs on wallpaper_metadata from kindId and runs it on the connection Room
 * supplies. The two count kinds return early with an Int. The other kinds map rows to
 * WallpaperMetadata and decode the text-encoded colors and embedding through the owning DAO's
 * converters. The result is untyped, so MetadataDao casts it to match the kind it requested.
 */
package app.data.storage

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata

/**
 * Reads wallpaper_metadata on the connection passed to invoke: one row by id ([kindId] 0, null
 * when absent), every row (1), the rows of one category (2), the row count (3) or the row count
 * of one source (4). [argument] is the id, category or source.
 */
class MetadataQuery(
    val dao: MetadataDao,
    val kindId: Int,
    val argument: String? = null
) : (SQLiteConnection) -> Any? {

    override fun invoke(connection: SQLiteConnection): Any? {
        val sql = when (kindId) {
            0 -> "SELECT * FROM wallpaper_metadata WHERE id = ?"
            1 -> "SELECT * FROM wallpaper_metadata"
            2 -> "SELECT * FROM wallpaper_metadata WHERE category = ?"
            3 -> "SELECT COUNT(*) FROM wallpaper_metadata"
            else -> "SELECT COUNT(*) FROM wallpaper_metadata WHERE source = ?"
        }
        val statement = connection.prepare(sql)
        try {
            // Kinds 0, 2, and 4 or above have a placeholder and need a non-null argument, and the
            // !! throws NullPointerException otherwise. Kinds 1 and 3 bind nothing.
            if (kindId == 0 || kindId == 2 || kindId >= 4) statement.bindText(1, argument!!)
            if (kindId >= 3) {
                // COUNT(*) yields one row, and its Long value is narrowed to Int, while 0 covers a
                // step that finds no row. For example, kind 4 for a source with 12 rows returns
                // 12.
                return if (statement.step()) statement.getLong(0).toInt() else 0
            }
            // The count kinds have already returned by this point, so these lookups run only for
            // kinds 0 to 2, whose SELECT * has every named column.
            val idIndex = getColumnIndexOrThrow(statement, "id")
            val urlIndex = getColumnIndexOrThrow(statement, "url")
            val thumbnailUrlIndex = getColumnIndexOrThrow(statement, "thumbnailUrl")
            val sourceIndex = getColumnIndexOrThrow(statement, "source")
            val categoryIndex = getColumnIndexOrThrow(statement, "category")
            val colorsIndex = getColumnIndexOrThrow(statement, "colors")
            val brightnessIndex = getColumnIndexOrThrow(statement, "brightness")
            val contrastIndex = getColumnIndexOrThrow(statement, "contrast")
            val embeddingIndex = getColumnIndexOrThrow(statement, "embedding")
            val resolutionIndex = getColumnIndexOrThrow(statement, "resolution")
            val attributionIndex = getColumnIndexOrThrow(statement, "attribution")
            val rows = ArrayList<WallpaperMetadata>()
            while (statement.step()) {
                // colors and embedding are stored as text and decoded by the DAO's converters, and
                // attribution is the only column checked for NULL.
                rows.add(
                    WallpaperMetadata(
                        id = statement.getText(idIndex),
                        url = statement.getText(urlIndex),
                        thumbnailUrl = statement.getText(thumbnailUrlIndex),
                        source = statement.getText(sourceIndex),
                        category = statement.getText(categoryIndex),
                        colors = dao.converters().toStringList(statement.getText(colorsIndex)),
                        brightness = statement.getLong(brightnessIndex).toInt(),
                        contrast = statement.getLong(contrastIndex).toInt(),
                        embedding = dao.converters().toFloatArray(statement.getText(embeddingIndex)),
                        resolution = statement.getText(resolutionIndex),
                        attribution = if (statement.isNull(attributionIndex)) null else statement.getText(attributionIndex),
                    )
                )
                // A lookup by the primary key has at most one row.
                if (kindId == 0) break
            }
            // Kind 0 returns one entity or null, and kinds 1 and 2 return a list that may be
            // empty.
            return if (kindId == 0) rows.firstOrNull() else rows
        } finally {
            // Closed in finally on every path, including the early count return.
            statement.close()
        }
    }
}
