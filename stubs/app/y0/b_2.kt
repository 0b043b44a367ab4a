package y0

/** Stand-in for kotlinx-collections-immutable's EndOfChain marker (library internal). */
object b_2 {
    @JvmField val a = Any()
}
