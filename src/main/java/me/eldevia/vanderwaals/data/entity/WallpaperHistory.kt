package me.eldevia.vanderwaals.data.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One applied wallpaper (table wallpaper_history). An [id] of 0 lets the database assign the key.
 * [userFeedback] is "like", "dislike" or null; [feedbackContext] is stored as JSON text.
 */
@Entity(
    tableName = "wallpaper_history",
    indices = [Index("wallpaperId"), Index("appliedAt"), Index("userFeedback"), Index("removedAt")],
)
data class WallpaperHistory(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val wallpaperId: String,
    val appliedAt: Long,
    val removedAt: Long? = null,
    val userFeedback: String? = null,
    val downloadedToStorage: Boolean = false,
    val feedbackContext: FeedbackContext? = null,
)
