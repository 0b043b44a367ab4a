package app.popup;

import widget.PopupController;

/** Stand-in for AppCompat's CascadingMenuInfo: one showing popup of a cascading menu and its menu. */
public abstract class MessageCallback {
    public PopupController popup;
    public MenuDispatcher adapter;
}
