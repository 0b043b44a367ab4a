package app.ui.units;

/** Stand-in for the library state type that app.ui.SheetState holds. */
public interface UnitValue {
}
