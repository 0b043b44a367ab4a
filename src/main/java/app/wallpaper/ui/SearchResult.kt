package app.wallpaper.ui

/**
 * State of the match search on the upload screen: [NoSearchState], [BusyState] while the image is
 * read, [PendingState] while the catalog is searched, then [SearchSuccess] or [FailureState].
 */
abstract class SearchResult

/** Nothing picked yet. */
data object NoSearchState : SearchResult()

/** The picked image (or style samples) is being read. */
data object BusyState : SearchResult()

/** The catalog is being searched for similar wallpapers. */
data object PendingState : SearchResult()
