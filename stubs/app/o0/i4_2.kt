package o0

/** Stand-in for the Material3 state (internal form) whose semantics app.wallpaper.ui.ContentLambda kind 2 sets; no member is read. */
class i4_2
