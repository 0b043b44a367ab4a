package app.popup;

import android.view.MenuItem;

/** Stand-in for AppCompat's SubMenuBuilder: its parent menu and the item that opens it. */
public abstract class PopupItem extends MenuDispatcher {
    public MenuDispatcher parentMenu;
    public MenuItem item;
}
