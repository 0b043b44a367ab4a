package app.mapping

/** Stand-in for the string annotation (internal) that RoomQueryDispatcher kind 0 rebuilds. */
class c0_2(@JvmField val value: String)
