package menu

import app.popup.MenuDispatcher

/** Stand-in for AppCompat's MenuPresenter.Callback (onCloseMenu / onOpenSubMenu) as DownloadProgress implements it. */
interface PresenterCallback {
    fun notifyChanged(a: MenuDispatcher, b: Boolean)
    fun containsItem(item: MenuDispatcher): Boolean
}
