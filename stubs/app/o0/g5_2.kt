package o0

/** Stand-in for material3's time picker colors (internal form): b = selector color, e = its content color. */
class g5_2(@JvmField val b: Long, @JvmField val e: Long)
