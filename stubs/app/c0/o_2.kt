package c0

/** Stand-in for the lazy grid's measured item provider (internal): k = measure an item, g = the main-axis spacing. */
abstract class o_2 {
    @JvmField var g: Int = 0

    abstract fun k(index: Int, constraints: Long, lane: Int, span: Int, spacing: Int): Any?
}
