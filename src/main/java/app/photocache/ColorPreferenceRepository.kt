/*
 * Wraps a preference DAO so callers can record likes and dislikes per colour hex, read the stored
 * colour rows or only their hex strings, and delete rows by id or by hex. Each list method loops
 * and makes one DAO call per element, so an empty list does nothing, and nothing here wraps the
 * loop in a transaction.
 */
package app.photocache

import app.data.storage.PreferenceDao
import me.eldevia.vanderwaals.data.entity.ColorPreference

/**
 * Repository for color preference operations.
 */
class ColorPreferenceRepository(private val colorPreferenceDao: PreferenceDao) {

    suspend fun getAll(): List<ColorPreference> = colorPreferenceDao.getAll()

    /** Counts a like (and a view) for each colour. */
    suspend fun recordLikes(hexes: List<String>) {
        // Goes through the static helper on PreferenceDao and passes this DAO instance to it,
        // rather than calling a member of the DAO.
        hexes.forEach { hex -> PreferenceDao.incrementLikes(colorPreferenceDao, hex) }
    }

    /** Counts a dislike (and a view) for each colour. */
    suspend fun recordDislikes(hexes: List<String>) {
        hexes.forEach { hex -> PreferenceDao.incrementDislikes(colorPreferenceDao, hex) }
    }

    suspend fun getColorHexes(): List<String> {
        return colorPreferenceDao.getAll().map { it.colorHex }
    }

    suspend fun deleteColorsById(entryIds: List<String>) {
        entryIds.forEach { id ->
            colorPreferenceDao.deleteColorById(id)
        }
    }

    suspend fun deleteCompositionsById(entryIds: List<String>) {
        entryIds.forEach { id ->
            colorPreferenceDao.deleteCompositionById(id)
        }
    }

    suspend fun deleteColorHexes(hexes: List<String>) {
        hexes.forEach { hex ->
            colorPreferenceDao.deleteColorHex(hex)
        }
    }
}
