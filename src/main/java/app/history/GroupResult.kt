package app.history

/** State of the history screen: [HistoryLoading], [HistoryEmpty] or [GroupedHistorySuccess]. */
sealed interface GroupResult

/** History and catalog not read yet. */
data object HistoryLoading : GroupResult

/** There is history, but the catalog holds none of its wallpapers. */
data object HistoryEmpty : GroupResult
