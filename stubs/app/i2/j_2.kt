package i2

/** Stand-in for Compose's SemanticsActions keys (internal form) that app.wallpaper.ui.ContentLambda kind 2 sets. */
object j_2 {
    @JvmField val t: Any? = null
}
