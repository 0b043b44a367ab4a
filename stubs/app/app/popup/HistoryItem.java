package app.popup;

/** Stand-in for AppCompat's ActionMenuItemView.PopupCallback. */
public abstract class HistoryItem {
}
