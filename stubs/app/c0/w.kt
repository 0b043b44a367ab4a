package c0

/** Stand-in for the lazy grid's span layout provider (internal) DispatchLambda cases 0 and 1 read: b = a line's first item and spans, e = an item's span. */
abstract class w {
    abstract fun b(lineIndex: Int): Line
    abstract fun e(index: Int): Int

    class Line(@JvmField val a: Int, @JvmField val b: List<Any?>)
}
