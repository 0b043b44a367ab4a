package g4

/** Stand-in for NavHost's back-stack-entry lifecycle observer (internal) that app.wallpaper.ui.ContentLambda kind 1 builds. */
class k_2(entry: Any?, entries: List<*>, flag: Boolean)
