package widget

import android.view.MenuItem
import app.popup.MenuDispatcher

/** Stand-in for AppCompat's MenuItemHoverListener (enter / exit) as DownloadProgress implements it. */
interface HoverListener {
    fun scheduleDispatch(item: MenuDispatcher, a: MenuItem)
    fun cancelPending(item: MenuDispatcher, menuItem: MenuItem)
}
