package c0

/** Stand-in for GridItemSpan's packed form (internal): a = the span. */
class d_2(@JvmField val a: Long)
