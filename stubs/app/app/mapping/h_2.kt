package app.mapping

/** Stand-in for the saver scope (internal) RoomQueryDispatcher kind 6 casts to; no member is read. */
class h_2
