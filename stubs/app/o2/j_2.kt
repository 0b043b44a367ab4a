package o2

/** Stand-in for the font synthesis value (internal) RoomQueryDispatcher kind 5 reads; no member is read. */
class j_2
