package v2

/** Stand-in for the Compose text packed value (internal) that RoomQueryDispatcher's savers handle. */
class d_2(@JvmField val a: Int)
