package app.analytics

/** A click handed on: kind 7 (the "INSIGHTS" card) calls the callback when there is one. */
class ClickWrapper(private val kind: Int, private val callback: () -> Unit?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
