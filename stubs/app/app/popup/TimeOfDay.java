package app.popup;

import android.view.View;

import java.util.ArrayList;

/**
 * Stand-in for AppCompat's CascadingMenuPopup: its showing popups (items, MessageCallback each),
 * anchor, and the flag set while a submenu closes.
 */
public abstract class TimeOfDay implements PaintHolder {
    public boolean updating;
    public ArrayList items;
    public View anchor;

    public abstract boolean isShowing();

    public abstract void dismiss();
}
