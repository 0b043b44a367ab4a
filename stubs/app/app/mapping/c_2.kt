package app.mapping

/** Stand-in for AnnotatedString.Range as RoomQueryDispatcher kind 0 rebuilds it (tag, start, end, item). */
class c_2(@JvmField val text: String, @JvmField val start: Int, @JvmField val end: Int, @JvmField val item: Any)
