package me.eldevia.vanderwaals.network.dto

/**
 * Data Transfer Object for individual image in Bing API response.
 */
data class BingImageDto(
    val startdate: String,
    val enddate: String,
    val url: String,
    val urlbase: String,
    val copyright: String,
    val copyrightlink: String,
    val title: String,
    val hsh: String
)
