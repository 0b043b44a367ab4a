package app.mapping

/** Stand-in for UrlAnnotation as RoomQueryDispatcher kind 2 rebuilds it. */
class i0_2(@JvmField val url: String)
