package app.core.misc;

/** Stand-in for the owner that app.popup.MenuItemClickRunnable reads its cascading menu from (target). */
public abstract class DispatchHolder {
    public Object target;
}
