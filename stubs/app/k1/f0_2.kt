package k1

/** Stand-in for the shadow value (internal) RoomQueryDispatcher kind 5 restores; no member is read. */
class f0_2
