package a1

/** Stand-in for a merged library lambda (internal): kind 29 steps a navigation graph to its parent. */
class j_2(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = throw UnsupportedOperationException("stand-in")
}
