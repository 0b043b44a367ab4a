package app.ui.groups;

/** Stand-in for the library base class that app.ui2.SheetState extends; nothing calls its members. */
public abstract class GroupResult {
}
