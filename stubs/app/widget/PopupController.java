package widget;

/** Stand-in for AppCompat's MenuPopupWindow as the popup copies use it: shown again on layout unless pinned. */
public abstract class PopupController {
    public boolean pinned;

    public abstract void show();
}
