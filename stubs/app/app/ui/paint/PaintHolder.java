package app.ui.paint;

/** Stand-in for the library interface that app.ui2.SheetState implements; nothing calls its members. */
public interface PaintHolder {
}
