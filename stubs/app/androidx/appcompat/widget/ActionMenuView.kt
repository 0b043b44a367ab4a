package androidx.appcompat.widget

import widget.MenuPresenter

/** Stand-in for AppCompat's ActionMenuView (AppCompat is not a dependency): its menu-item-click wrapper w, which leads to the toolbar. */
class ActionMenuView {
    @JvmField var w: Wrapper? = null

    class Wrapper(@JvmField val toolbar: Toolbar)

    /** The toolbar: d its menu view (v its presenter), J its menu host (e the providers). */
    class Toolbar(@JvmField val d: MenuView, @JvmField val J: MenuHost)

    class MenuView {
        @JvmField var v: MenuPresenter? = null
    }

    class MenuHost {
        @JvmField var e: Any? = null
    }
}
