package me.eldevia.vanderwaals.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The learned composition taste (table composition_preferences); a single row with id 1. Every
 * score starts at the neutral 0.5.
 */
@Entity(tableName = "composition_preferences")
data class CompositionPreference(
    @PrimaryKey val id: Int = 1,
    val averageSymmetry: Float = 0.5f,
    val averageRuleOfThirds: Float = 0.5f,
    val averageCenterWeight: Float = 0.5f,
    val averageEdgeDensity: Float = 0.5f,
    val averageComplexity: Float = 0.5f,
    val prefersHorizontalSymmetry: Float = 0.5f,
    val prefersVerticalSymmetry: Float = 0.5f,
    val prefersCenteredComposition: Float = 0.5f,
    val prefersEdgeDetail: Float = 0.5f,
    val sampleCount: Int = 0,
    val lastUpdated: Long = 0,
) {
    companion object {
        /** The row used before any sample has been learned. */
        @JvmStatic
        fun createDefault(): CompositionPreference = CompositionPreference()
    }
}
