package app.ui.popup;

/** Stand-in for compose-ui's internal DialogWrapper, as CleanupTask kind 7 disposes it. */
public abstract class PopupDialog {
    public PopupContainer container;

    public abstract void dismiss();
}
