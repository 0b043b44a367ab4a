package v

/**
 * Stand-in for Compose foundation's ScrollingLogic (internal) as LambdaAdapter's last kind reads it:
 * d = toOffset / toFloat, g and h = reverseIfNeeded, c = dispatch a scroll (k = the scroll scope).
 */
abstract class l1_2 {
    @JvmField var k: Any? = null

    abstract fun d(value: Float): Long

    abstract fun d(offset: Long): Float

    abstract fun g(offset: Long): Long

    abstract fun h(offset: Long): Long

    abstract fun c(scope: Any?, available: Long, source: Int): Long
}
