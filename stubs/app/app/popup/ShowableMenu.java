package app.popup;

import android.widget.ListView;

/** Stand-in for AppCompat's ShowableListMenu: a popup that shows a list. */
public interface ShowableMenu {
    boolean isShowing();

    void dismiss();

    ListView getListView();
}
