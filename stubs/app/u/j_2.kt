package u

/** Stand-in for the copy (internal) that ServiceFactory kind 2 makes of a u.k_2's four values. */
class j_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)
