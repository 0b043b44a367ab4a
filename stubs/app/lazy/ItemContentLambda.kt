package lazy

/** Stand-in for the lowered content lambda of a lazy item (internal); nothing calls it. */
class ItemContentLambda(@JvmField val provider: Any?, @JvmField val index: Int, private val kind: Int)
