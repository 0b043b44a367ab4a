package me.eldevia.vanderwaals.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The learned preference state (table user_preferences); the app keeps a single row with id 1.
 * Vectors and id lists are stored as JSON text through [Converters].
 */
@Entity(tableName = "user_preferences")
data class UserPreferences(
    @PrimaryKey val id: Int = 1,
    val mode: String,
    val preferenceVector: FloatArray,
    val originalEmbedding: FloatArray = FloatArray(0),
    val momentumVector: FloatArray = FloatArray(0),
    val likedWallpaperIds: List<String> = emptyList(),
    val dislikedWallpaperIds: List<String> = emptyList(),
    val feedbackCount: Int = 0,
    val epsilon: Float = 0.1f,
    val lastUpdated: Long = System.currentTimeMillis(),
) {
    // The vectors are compared by content, so a row read back equals the one written.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserPreferences) return false
        return id == other.id && mode == other.mode &&
            preferenceVector.contentEquals(other.preferenceVector) &&
            originalEmbedding.contentEquals(other.originalEmbedding) &&
            momentumVector.contentEquals(other.momentumVector) &&
            likedWallpaperIds == other.likedWallpaperIds &&
            dislikedWallpaperIds == other.dislikedWallpaperIds &&
            feedbackCount == other.feedbackCount && epsilon == other.epsilon &&
            lastUpdated == other.lastUpdated
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + mode.hashCode()
        result = 31 * result + preferenceVector.contentHashCode()
        result = 31 * result + feedbackCount
        result = 31 * result + lastUpdated.hashCode()
        return result
    }
}
