package me.eldevia.vanderwaals.data.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A wallpaper waiting to be downloaded (table download_queue), highest [priority] first.
 */
@Entity(
    tableName = "download_queue",
    indices = [Index("priority"), Index("downloaded"), Index("downloaded", "priority")],
)
data class DownloadQueueItem(
    @PrimaryKey val wallpaperId: String,
    val priority: Float,
    val downloaded: Boolean = false,
    val retryCount: Int = 0,
)
