package widget

import support.Holder

/** Stand-in for AppCompat's ActionMenuPresenter (internal) that its OpenOverflowRunnable (DispatchRunnable kind 6) reads and sets. */
class MenuPresenter {
    @JvmField var menu: Menu? = null
    @JvmField var menuView: android.view.View? = null
    @JvmField var overflowPopup: OverflowPopup? = null
    @JvmField var pendingOpen: Any? = null

    /** The presenter's MenuBuilder: its callback (an ActionMenuView) behind a holder. */
    class Menu {
        @JvmField var callbackHolder: Holder? = null
    }
}
