package app.popup;

/** Stand-in for AppCompat's MenuPopupHelper: the popup it has built, or null. */
public abstract class MenuPopupHolder {
    public abstract PaintHolder getPopup();
}
