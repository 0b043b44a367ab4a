package app.popup;

import android.view.MenuItem;

/** Stand-in for AppCompat's MenuBuilder.ItemInvoker. */
public interface MenuItemInvoker {
    boolean invokeItem(MenuItem item);
}
