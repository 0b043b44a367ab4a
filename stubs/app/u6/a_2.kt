package u6

/** Stand-in for the wrapper (internal) ServiceFactory kind 7 builds over a u6.b_2. */
class a_2(@JvmField val owner: b_2, private val kind: Int)
