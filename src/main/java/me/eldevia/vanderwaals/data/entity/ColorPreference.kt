package me.eldevia.vanderwaals.data.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Likes, dislikes and views of one colour (table color_preferences); [lastShown] is in epoch
 * milliseconds.
 */
@Entity(tableName = "color_preferences", indices = [Index("lastShown")])
data class ColorPreference(
    @PrimaryKey val colorHex: String,
    val likes: Int = 0,
    val dislikes: Int = 0,
    val views: Int = 0,
    val lastShown: Long = 0,
)
