/*
 * Describes one archive wallpaper entry: Gson maps the "bing_url" key to bingUrl, and only date
 * and url lack defaults.
 */
package me.eldevia.vanderwaals.network.dto

import com.google.gson.annotations.SerializedName

data class BingArchiveWallpaperDto(
    val title: String? = null,
    val caption: String? = null,
    val subtitle: String? = null,
    val copyright: String? = null,
    val description: String? = null,
    val date: String,
    @SerializedName("bing_url")
    val bingUrl: String? = null,
    val url: String
)
