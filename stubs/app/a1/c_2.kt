package a1

/** Stand-in for the Material3 semantics action lambda (internal, kind 24 over its state) of app.wallpaper.ui.ContentLambda kind 2. */
class c_2(state: Any?, kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = throw UnsupportedOperationException("stand-in")
}
