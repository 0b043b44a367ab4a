package app.history

data class GroupedHistorySuccess(val groups: List<Pair<String, List<HistoryItem>>>) :
    GroupResult {
    /**
     * Prints as Success(...) instead of the class name.
     */
    override fun toString(): String = "Success(groups=$groups)"
}
