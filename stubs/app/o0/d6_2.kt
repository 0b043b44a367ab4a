package o0

/** Stand-in for the material3 saved state (internal) RoomQueryDispatcher kind 17 rebuilds. */
class d6_2(@JvmField val flag: Boolean, @JvmField val first: Int, @JvmField val second: Int)
