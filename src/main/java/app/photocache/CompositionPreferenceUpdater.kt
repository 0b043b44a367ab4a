/*
 * Keeps a running, exponentially weighted average of composition scores. Each blendPreference call
 * loads the stored preference, or a default when none exists. It moves every average toward the
 * new analysis by the given weight, then writes the result back with the sample count raised by
 * one and the current time.
 */
package app.photocache

import app.color.CompositionAnalysis
import app.data.storage.CompositionDao
import me.eldevia.vanderwaals.data.entity.CompositionPreference

/**
 * Learns user composition preferences.
 */
class CompositionPreferenceUpdater(
    private val compositionDao: CompositionDao
) {
    companion object {
        /**
         * Linear interpolation: factor 0 returns from and factor 1 returns to; for example, from
         * 0.2, to 1.0 and factor 0.25 give 0.2*0.75 + 1.0*0.25 = 0.4.
         */
        private fun lerp(from: Float, to: Float, factor: Float): Float {
            return from * (1f - factor) + to * factor
        }
    }

    /** The learned composition preference, or null before the first sample. */
    suspend fun getPreference(): CompositionPreference? = compositionDao.getPreference()

    /**
     * weight goes to lerp unclamped, so with weight 0.1, a stored average of 0.5 and a score of
     * 0.9 the result is 0.54. Each prefers* field is blended toward a 0/1 flag that is 1 only when
     * the score is above 0.6, so over many samples it tracks the weighted share of strong samples.
     * Both symmetry flags come from the same symmetryScore.
     */
    suspend fun blendPreference(analysis: CompositionAnalysis, weight: Float) {
        val existing = compositionDao.getPreference() ?: CompositionPreference.createDefault()

        val updated = existing.copy(
            averageSymmetry = lerp(existing.averageSymmetry, analysis.symmetryScore, weight),
            averageRuleOfThirds = lerp(existing.averageRuleOfThirds, analysis.ruleOfThirdsScore, weight),
            averageCenterWeight = lerp(existing.averageCenterWeight, analysis.centerWeight, weight),
            averageEdgeDensity = lerp(existing.averageEdgeDensity, analysis.edgeDensity, weight),
            averageComplexity = lerp(existing.averageComplexity, analysis.complexity, weight),
            prefersHorizontalSymmetry = lerp(
                existing.prefersHorizontalSymmetry,
                if (analysis.symmetryScore > 0.6f) 1.0f else 0.0f,
                weight
            ),
            prefersVerticalSymmetry = lerp(
                existing.prefersVerticalSymmetry,
                if (analysis.symmetryScore > 0.6f) 1.0f else 0.0f,
                weight
            ),
            prefersCenteredComposition = lerp(
                existing.prefersCenteredComposition,
                if (analysis.centerWeight > 0.6f) 1.0f else 0.0f,
                weight
            ),
            prefersEdgeDetail = lerp(
                existing.prefersEdgeDetail,
                if (analysis.edgeDensity > 0.6f) 1.0f else 0.0f,
                weight
            ),
            sampleCount = existing.sampleCount + 1,
            lastUpdated = System.currentTimeMillis()
        )
        // The copy keeps every field not listed above from the existing row before it is stored.
        compositionDao.insertOrUpdate(updated)
    }
}
