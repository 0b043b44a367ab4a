package i2

/** Stand-in for the semantics value (internal form) that app.wallpaper.ui.ContentLambda kind 2 sets when enabled. */
class e_2
