package v2

/** Stand-in for the Compose text two-part style value (internal) that RoomQueryDispatcher's savers handle. */
class s_2(@JvmField val a: Int, @JvmField val b: Boolean)
