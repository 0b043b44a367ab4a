/*
 * Holds the labelled history groups, each label paired with its cards.
 */
package app.history

data class GroupedHistorySuccess(val groups: List<Pair<String, List<HistoryItemUiState>>>) :
    GroupResult {
    override fun toString(): String = "Success(groups=$groups)"
}
