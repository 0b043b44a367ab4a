package app.ui.units;

/** Stand-in for the library state type that app.ui2.SheetState holds. */
public interface UnitValue {
}
