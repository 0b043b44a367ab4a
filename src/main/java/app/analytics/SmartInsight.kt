/*
 * Carries one insight's type, title, description and optional action label.
 */
package app.analytics

data class SmartInsight(
    val type: InsightType,
    val title: String,
    val description: String,
    val actionable: Boolean,
    val actionText: String?,
)
