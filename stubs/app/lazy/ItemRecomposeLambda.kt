package lazy

/** Stand-in for the lowered restart lambda of a lazy item (internal); nothing calls it. */
class ItemRecomposeLambda(@JvmField val provider: Any?, @JvmField val index: Int, @JvmField val key: Any?, @JvmField val changed: Int, private val kind: Int)
