/*
 * Loads the single user preferences row with id 1 and rebuilds a UserPreferences from it,
 * returning null when no such row exists. It runs as a function object handed the open
 * SQLiteConnection. Column indices are resolved by name before stepping, and each text column that
 * holds vectors or id lists is decoded through the DAO's converters. Both kindId branches prepare
 * the same statement and read the same columns in the same way.
 */
package app.data.storage

import androidx.sqlite.SQLiteConnection
import me.eldevia.vanderwaals.data.entity.UserPreferences
import util.GlideModule

class PreferencesQuery(
    val dao: PreferencesDao,
    val kindId: Int
) : (Any?) -> Any? {

    override fun invoke(
        input: Any?
    ): UserPreferences? {
        // kindId is only compared with 0, so any other value takes the else branch.
        return if (kindId == 0) {
            val connection = input as SQLiteConnection
            // The id is fixed at 1, so only that row is read and any other rows in the table are
            // ignored.
            val statement = connection.prepare("SELECT * FROM user_preferences WHERE id = 1")
            var userPreferences: UserPreferences? = null

            try {
                // Each index is looked up by column name through GlideModule.getColumnIndexOrThrow
                // before any row is stepped, so the reads below do not depend on the table's
                // column order.
                var idIndex = GlideModule.getColumnIndexOrThrow(statement, "id")
                var modeIndex = GlideModule.getColumnIndexOrThrow(statement, "mode")
                val preferenceVectorIndex = GlideModule.getColumnIndexOrThrow(statement, "preferenceVector")
                val originalEmbeddingIndex = GlideModule.getColumnIndexOrThrow(statement, "originalEmbedding")
                val momentumVectorIndex = GlideModule.getColumnIndexOrThrow(statement, "momentumVector")
                val likedIdsIndex = GlideModule.getColumnIndexOrThrow(statement, "likedWallpaperIds")
                val dislikedIdsIndex = GlideModule.getColumnIndexOrThrow(statement, "dislikedWallpaperIds")
                val feedbackCountIndex = GlideModule.getColumnIndexOrThrow(statement, "feedbackCount")
                val epsilonIndex = GlideModule.getColumnIndexOrThrow(statement, "epsilon")
                val lastUpdatedIndex = GlideModule.getColumnIndexOrThrow(statement, "lastUpdated")

                // step returns false when no row matches, which leaves userPreferences null, and
                // that null is what invoke returns.
                if (statement.step()) {
                    val id = statement.getLong(idIndex).toInt()
                    val mode = statement.getText(modeIndex)
                    val preferenceVectorText = statement.getText(preferenceVectorIndex)
                    // Vectors and id lists are stored as text and decoded with the DAO's
                    // converters. A converter failure propagates after finally closes the
                    // statement.
                    val preferenceVector = dao.converters().toFloatArray(preferenceVectorText)
                    
                    val originalEmbeddingText = statement.getText(originalEmbeddingIndex)
                    val originalEmbedding = dao.converters().toFloatArray(originalEmbeddingText)
                    
                    val momentumVectorText = statement.getText(momentumVectorIndex)
                    val momentumVector = dao.converters().toFloatArray(momentumVectorText)
                    
                    val likedIdsText = statement.getText(likedIdsIndex)
                    val likedIds = dao.converters().toStringList(likedIdsText)
                    
                    val dislikedIdsText = statement.getText(dislikedIdsIndex)
                    val dislikedIds = dao.converters().toStringList(dislikedIdsText)
                    
                    // The integer column is read as a Long and narrowed with toInt. epsilon is
                    // read as a double and narrowed to Float, mirroring the widening done when it
                    // was bound.
                    val feedbackCount = statement.getLong(feedbackCountIndex).toInt()
                    val epsilon = statement.getDouble(epsilonIndex).toFloat()
                    val lastUpdated = statement.getLong(lastUpdatedIndex)
                    
                    // Arguments are positional and must follow the UserPreferences constructor
                    // order.
                    userPreferences = UserPreferences(
                        id,
                        mode,
                        preferenceVector,
                        originalEmbedding,
                        momentumVector,
                        likedIds,
                        dislikedIds,
                        feedbackCount,
                        epsilon,
                        lastUpdated
                    )
                }
            } finally {
                // Closing in finally releases the statement whether the row was read, was absent,
                // or reading threw.
                statement.close()
            }
            // This is the last expression of the if branch, so it becomes the return value.
            userPreferences

        } else {
            val connection = input as SQLiteConnection
            // This branch runs the same query on row 1 as the kindId 0 branch, so kindId does not
            // change what is read.
            val statement = connection.prepare("SELECT * FROM user_preferences WHERE id = 1")
            var userPreferences: UserPreferences? = null

            try {
                var idIndex = GlideModule.getColumnIndexOrThrow(statement, "id")
                var modeIndex = GlideModule.getColumnIndexOrThrow(statement, "mode")
                val preferenceVectorIndex = GlideModule.getColumnIndexOrThrow(statement, "preferenceVector")
                val originalEmbeddingIndex = GlideModule.getColumnIndexOrThrow(statement, "originalEmbedding")
                val momentumVectorIndex = GlideModule.getColumnIndexOrThrow(statement, "momentumVector")
                val likedIdsIndex = GlideModule.getColumnIndexOrThrow(statement, "likedWallpaperIds")
                val dislikedIdsIndex = GlideModule.getColumnIndexOrThrow(statement, "dislikedWallpaperIds")
                val feedbackCountIndex = GlideModule.getColumnIndexOrThrow(statement, "feedbackCount")
                val epsilonIndex = GlideModule.getColumnIndexOrThrow(statement, "epsilon")
                val lastUpdatedIndex = GlideModule.getColumnIndexOrThrow(statement, "lastUpdated")

                // No matching row leaves the result null.
                if (statement.step()) {
                    val id = statement.getLong(idIndex).toInt()
                    val mode = statement.getText(modeIndex)
                    val preferenceVectorText = statement.getText(preferenceVectorIndex)
                    // Text columns are decoded through dao.converters(), exactly as in the first
                    // branch.
                    val preferenceVector = dao.converters().toFloatArray(preferenceVectorText)
                    
                    val originalEmbeddingText = statement.getText(originalEmbeddingIndex)
                    val originalEmbedding = dao.converters().toFloatArray(originalEmbeddingText)
                    
                    val momentumVectorText = statement.getText(momentumVectorIndex)
                    val momentumVector = dao.converters().toFloatArray(momentumVectorText)
                    
                    val likedIdsText = statement.getText(likedIdsIndex)
                    val likedIds = dao.converters().toStringList(likedIdsText)
                    
                    val dislikedIdsText = statement.getText(dislikedIdsIndex)
                    val dislikedIds = dao.converters().toStringList(dislikedIdsText)
                    
                    val feedbackCount = statement.getLong(feedbackCountIndex).toInt()
                    // epsilon comes back as a double and is narrowed to Float.
                    val epsilon = statement.getDouble(epsilonIndex).toFloat()
                    val lastUpdated = statement.getLong(lastUpdatedIndex)
                    
                    userPreferences = UserPreferences(
                        id,
                        mode,
                        preferenceVector,
                        originalEmbedding,
                        momentumVector,
                        likedIds,
                        dislikedIds,
                        feedbackCount,
                        epsilon,
                        lastUpdated
                    )
                }
            } finally {
                // The statement is released here even if a converter or the constructor throws.
                statement.close()
            }
            userPreferences
        }
    }
}
