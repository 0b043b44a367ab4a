package app.popup;

/** Stand-in for AppCompat's MenuPopup, the base of the popups the popup copies handle. */
public interface PaintHolder extends ShowableMenu {
}
