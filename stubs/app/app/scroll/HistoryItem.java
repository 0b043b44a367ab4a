package app.scroll;

/** Stand-in for the internal scroll singleton that app.scroll.ScrollDefaults creates; it has no members. */
public final class HistoryItem {
}
