package v2

/** Stand-in for the Compose text packed style value (internal) that RoomQueryDispatcher's savers handle. */
class e_2(@JvmField val a: Int)
