package r2

/** Stand-in for the locale list value (internal) RoomQueryDispatcher kind 5 restores; no member is read. */
class b_2
