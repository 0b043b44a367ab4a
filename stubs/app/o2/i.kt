package o2

/** Stand-in for the font style value (internal) RoomQueryDispatcher kind 5 reads; no member is read. */
class i
