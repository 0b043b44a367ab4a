package u

/** Stand-in for the four-value holder (internal) that ServiceFactory kind 2 reads from a composition local. */
class k_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)
