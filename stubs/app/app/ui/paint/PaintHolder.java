package app.ui.paint;

/** Stand-in for the library interface that app.ui.SheetState implements; nothing calls its members. */
public interface PaintHolder {
}
