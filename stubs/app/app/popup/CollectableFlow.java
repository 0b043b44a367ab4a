package app.popup;

import android.view.View;

import widget.PopupController;

/** Stand-in for AppCompat's StandardMenuPopup: its popup window (controller) and anchor. */
public abstract class CollectableFlow implements PaintHolder {
    public PopupController controller;
    public View anchor;

    public abstract boolean isShowing();

    public abstract void dismiss();
}
