package e7

/** Pair (its constructor) */
typealias h_2<A, B> = Pair<A, B>
