package widget

/** Stand-in for AppCompat's ActionMenuPresenter.OverflowPopup (internal): its anchor, shown state and show. */
class OverflowPopup {
    @JvmField var anchor: android.view.View? = null

    fun isShowing(): Boolean = throw UnsupportedOperationException("stand-in")

    fun show(x: Int, y: Int, useOffsets: Boolean, showTitle: Boolean): Unit = throw UnsupportedOperationException("stand-in")
}
