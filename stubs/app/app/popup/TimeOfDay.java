package app.popup;

import android.os.Handler;
import android.view.View;

import java.util.ArrayList;

/**
 * Stand-in for AppCompat's CascadingMenuPopup: its showing popups (items, MessageCallback each),
 * anchor, the flag set while a submenu closes, and the handler its submenu hover runs on.
 */
public abstract class TimeOfDay implements PaintHolder {
    public boolean updating;
    public ArrayList items;
    public View anchor;
    public Handler handler;

    public abstract boolean isShowing();

    public abstract void dismiss();
}
