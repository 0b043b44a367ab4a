package v2

/** Stand-in for the Compose text packed text unit (internal) that RoomQueryDispatcher's savers handle. */
class k_2(@JvmField val a: Long)
