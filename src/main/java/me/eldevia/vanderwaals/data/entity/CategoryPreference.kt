package me.eldevia.vanderwaals.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Likes, dislikes and views of one category (table category_preferences). [lastSeen] is stored in
 * the lastShown column, in epoch milliseconds.
 */
@Entity(tableName = "category_preferences", indices = [Index("lastShown")])
data class CategoryPreference(
    @PrimaryKey val category: String,
    val likes: Int = 0,
    val dislikes: Int = 0,
    val views: Int = 0,
    @ColumnInfo(name = "lastShown") val lastSeen: Long = 0,
)
