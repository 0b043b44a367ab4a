package c2

/** Stand-in for NavHost's onDispose result (internal DisposableEffectResult) that app.wallpaper.ui.ContentLambda kind 1 returns. */
class o0_2(kind: Int, owner: Any?, observer: Any?)
