package app.mapping

/** Stand-in for VerbatimTtsAnnotation as RoomQueryDispatcher kind 1 rebuilds it. */
class j0_2(@JvmField val verbatim: String)
