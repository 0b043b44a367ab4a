package app.mapping

/** Stand-in for LinkAnnotation.Clickable as RoomQueryDispatcher kind 3 rebuilds it. */
class i(@JvmField val tag: String, @JvmField val styles: f0_2?)
