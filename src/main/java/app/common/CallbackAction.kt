package app.common

/**
 * A wallpaper tile's rating tap (ScreenContentLambda kind 2): tag 0, the click, likes (true); any
 * other tag, the long click, dislikes (false).
 */
class CallbackAction(private val tag: Int, private val onAction: (Any?) -> Any?) : () -> Unit {
    override fun invoke() {
        onAction(tag == 0)
    }
}
