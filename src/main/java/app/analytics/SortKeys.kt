package app.analytics

// The keys SortComparator's kinds 3 to 13 sort by.

/** Kind 3: highest [score] first. */
interface ScoreItem {
    val score: Int
}

/** Kind 6: earliest [time] first. */
interface TimedEntry {
    val time: Long
}

/** Kind 7: smallest [size] first. */
interface SizedItem {
    val size: Int
}

/** Kind 9: highest [count] first. */
interface CountEntry {
    val count: Int
}

/** Kinds 10 and above: highest [engagement] first. */
interface EngagementEntry {
    val engagement: Float
}
