package app.popup;

import android.view.MenuItem;

/** Stand-in for AppCompat's MenuBuilder: closing the menu and performing an item's action. */
public abstract class MenuDispatcher {
    public abstract void notifyChanged(boolean closeAllMenus);

    public abstract boolean dispatchItem(MenuItem item, Object presenter, int flags);
}
