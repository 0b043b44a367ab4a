package saveable

/** Stand-in for an R8-merged predicate lambda (kind selects the test; kind 24 drops other keys' items). */
class SharedPredicate(@JvmField val captured: Any?, @JvmField val kind: Int) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = throw UnsupportedOperationException("stand-in")
}
