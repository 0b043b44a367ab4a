package app.util

/** kotlin.Pair under the name MainViewModel imports. */
typealias Pair<A, B> = kotlin.Pair<A, B>
