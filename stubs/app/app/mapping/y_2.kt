package app.mapping

/** Stand-in for Compose text's saved-state Savers (internal object SaversKt): the savers RoomQueryDispatcher restores with. */
object y_2 {
    @JvmField val c = Restorer()
    @JvmField val d = Restorer()
    @JvmField val e = Restorer()
    @JvmField val f = Restorer()
    @JvmField val g = Restorer()
    @JvmField val h = Restorer()
    @JvmField val i = Restorer()
    @JvmField val j = Restorer()
    @JvmField val k = Restorer()
    @JvmField val l = Restorer()
    @JvmField val m = Restorer()
    @JvmField val n = Restorer()
    @JvmField val o = Restorer()
    @JvmField val q = Restorer()
    @JvmField val s = Restorer()
    @JvmField val u = Restorer()

    /** A saver; e is its restore function (unset in the stand-in). */
    class Restorer {
        @JvmField val e: Any? = null
    }
}
