package app.mapping

/** Stand-in for SpanStyle's synthetic constructor as RoomQueryDispatcher kind 5 calls it (restored values, then the default mask). */
class a0_2(vararg @JvmField val values: Any?)
