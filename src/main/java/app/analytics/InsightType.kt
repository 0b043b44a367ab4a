package app.analytics

/**
 * Kind of a [SmartInsight]. InsightItem picks colour and icon by ordinal, so the order is fixed:
 * success, learning, question, tip, info, warning.
 */
enum class InsightType {
    SUCCESS,
    LEARNING,
    QUESTION,
    TIP,
    INFO,
    WARNING,
}
