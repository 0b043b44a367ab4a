package app.mapping

/** Stand-in for ParagraphStyle's synthetic constructor as RoomQueryDispatcher kind 4 calls it (nine restored values). */
class p_2(vararg @JvmField val values: Any?)
