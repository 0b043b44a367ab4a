package w2

/** Stand-in for the packed text unit (internal) that RoomQueryDispatcher's savers restore. */
class n_2(@JvmField val a: Long)
