package app.mapping

/** Stand-in for the second group of Compose text's saved-state savers (internal). */
object z_2 {
    @JvmField val a = y_2.Restorer()
    @JvmField val b = y_2.Restorer()
    @JvmField val c = y_2.Restorer()
}
