package app.ui.groups;

/** Stand-in for the library base class that app.ui.SheetState extends; nothing calls its members. */
public abstract class GroupResult {
}
