package c2

/** Stand-in for the progress holder (internal) that ProgressCollector kind 1 feeds: d.h takes the progress. */
class v1_2(@JvmField val d: Progress) {
    interface Progress {
        fun h(value: Float)
    }
}
