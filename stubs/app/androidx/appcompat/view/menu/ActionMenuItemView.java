package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.MenuItem;
import android.widget.TextView;

import app.popup.HistoryItem;
import app.popup.MenuItemInvoker;

/**
 * Stand-in for AppCompat's ActionMenuItemView (AppCompat is not a dependency): its item, invoker
 * and popup callback.
 */
public abstract class ActionMenuItemView extends TextView {
    public MenuItem mItemData;
    public MenuItemInvoker mItemInvoker;
    public HistoryItem mPopupCallback;

    public ActionMenuItemView(Context context) {
        super(context);
    }
}
