package app.mapping

/** Stand-in for the one-flag text style value (internal) RoomQueryDispatcher kind 6 rebuilds. */
class r_2(@JvmField val value: Boolean)
