package v2

/** Stand-in for the Compose text restored style value (internal); no member is read that RoomQueryDispatcher's savers handle. */
class l_2
