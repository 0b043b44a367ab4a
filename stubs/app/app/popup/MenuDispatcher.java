package app.popup;

import android.view.MenuItem;

/** Stand-in for AppCompat's MenuBuilder: closing the menu, performing an item's action and its root menu. */
public abstract class MenuDispatcher {
    public abstract void notifyChanged(boolean closeAllMenus);

    public abstract boolean dispatchItem(MenuItem item, Object presenter, int flags);

    public MenuDispatcher rootMenu() {
        return this;
    }
}
