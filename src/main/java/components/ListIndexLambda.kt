package components

/** A lazy list's per-index lambda over its items: kind 2 is items(list)'s default content type, null. */
class ListIndexLambda(private val kind: Int, private val items: List<*>) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = null
}
